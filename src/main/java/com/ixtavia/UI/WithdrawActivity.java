/*
 * Lets the user request a withdrawal from a point balance that the calling screen passes in,
 * holding back 200 from what can be withdrawn. onCreate reads the "points" and "mobile" intent
 * extras and derives the withdrawable limit. It then wires three handlers: a text watcher that
 * clamps the typed amount, a submit button that validates the amount and calls sendRequest, and
 * the admin number, which opens a popup to dial or message it. sendRequest posts the amount with
 * the session user id and closes the screen when the server returns status 1.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixtavia.Model.CommonModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.databinding.ActivityWithdrawBinding;

import java.io.IOException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends AppCompatActivity {
    ActivityWithdrawBinding binding;
    private ProgressDialog progressDialog;
    private APIInterface apiInterface;
    SessionManager sessionManager;
    private String userid="";
    private String points="";
    private String adminphonenumber="";
    /**
     * Balance minus 200. For points "1500" this is 1300.0, and the hint shows "₹1300" through
     * intValue.
     */
    Double pointWithdrawable=0.0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_withdraw);
        sessionManager=new SessionManager(this);
        userid = sessionManager.getUserDetails().get("id");
        setSupportActionBar(binding.includeToolbar.toolbar);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        getSupportActionBar().setTitle("Profile");
        TextView title=findViewById(R.id.title);
        binding.bank.setSelected(true);

        title.setText("Withdrawal Fund");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra must be a numeric string. It is parsed here and parsed again at submit for the
        // balance check.
        points=getIntent().getStringExtra("points");
        pointWithdrawable=Double.parseDouble(points)-200;
        binding.amount.setHint("Withdraw up to ₹"+pointWithdrawable.intValue());
        binding.myPoints.setText("My Point : ₹ "+points);
        adminphonenumber=getIntent().getStringExtra("mobile");
        // For example, points "150" gives -50, so the field is disabled with a red "Insufficient
        // balance" hint and no amount can be typed.
        if (pointWithdrawable<=0){
            binding.amount.setHint("Insufficient balance");
            binding.amount.setHintTextColor(getResources().getColor(R.color.red));
            binding.amount.setEnabled(false);
        }
        binding.txtAdminMobile.setText(adminphonenumber);
        binding.txtAdminMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPopup();
            }
        });


        binding.amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equalsIgnoreCase("")){
                    if (Double.parseDouble(s.toString())>pointWithdrawable){
                        binding.amount.setText(""+pointWithdrawable.intValue());
                        Config.toastyerror(WithdrawActivity.this,"your max withdrawal amount is ₹ "+ pointWithdrawable);
                    }

                }

            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and only the first failing one shows its message: empty,
                // above 99999, below 1000, then above the full balance rather than the reduced
                // limit. With points "1100", the limit is 900, so every amount the watcher allows
                // falls below 1000 and is refused.
                if (binding.amount.getText().toString().equalsIgnoreCase("")){
                    Config.toastyerror(WithdrawActivity.this,"Please enter points | कृपया अंक दर्ज करें");
                }else if (Double.parseDouble(binding.amount.getText().toString())>99999){
                    Config.toastyerror(WithdrawActivity.this,"Max Withdrawal limit is 99999 | अधिकतम निकासी सीमा 99999 है");
                }
                else if (Double.parseDouble(binding.amount.getText().toString())<1000){
                    Config.toastyerror(WithdrawActivity.this,"Min Withdrawal limit is 1000 | न्यूनतम निकासी सीमा 1000 है");
                }else if (Double.parseDouble(binding.amount.getText().toString())>Double.parseDouble(points)){
                    Config.toastyerror(WithdrawActivity.this,"Insufficient Fund. | अपर्याप्त निधि");
                }else {
                    sendRequest(binding.amount.getText().toString());
                }
            }
        });


    }


    /**
     * A new dialog is built on each tap, sized to 85% of the screen width before it is shown.
     */
    public void callPopup(){
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_call);
        // Tapping outside does not close it. The close and call buttons dismiss it, but the
        // messaging button leaves it open.
        dialog.setCanceledOnTouchOutside(false);
        Button btnclose=(Button)dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but places no call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:"+adminphonenumber));
                startActivity(callIntent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsApp(adminphonenumber);
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    private void openWhatsApp(String strMobile) {
        // Prepends "91" to the admin number before building the send link.
        String smsNumber = "91"+strMobile;
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // The greeting is URL-encoded, and the intent is pinned to the com.whatsapp package.
            // It is started only if that package resolves it, so nothing happens when it is
            // absent; any exception is only logged.
            String url = "https://api.whatsapp.com/send?phone=" + smsNumber + "&text=" + URLEncoder.encode("Hello Admin !", "UTF-8");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The parameter is the typed amount and shadows the balance field. The progress dialog is
     * shown before the call and dismissed on every path, including a null body, which is routed
     * into onFailure.
     */
    public void sendRequest(String points){
        progressDialog.show();
        Call<CommonModel> withdrawCall=apiInterface.withdraw(userid,points,"1");
        withdrawCall.enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                progressDialog.dismiss();
                CommonModel body=response.body();
                // On status 1 a success toast is shown and the screen finishes. Any other status
                // shows a generic error and keeps the screen open so the user can submit again.
                if (body.getStatus() == 1) {
                   Config.toastysuccess(WithdrawActivity.this,"Withdrawal request sent successfully. | निकासी अनुरोध सफलतापूर्वक भेजा गया।");
                   finish();
                }else {
                    Config.toastyerror(WithdrawActivity.this,"Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                // A failure only dismisses the dialog and logs the error; the user sees no
                // message.
                progressDialog.dismiss();
                call.cancel();
                t.printStackTrace();
            }
        });

    }
}
