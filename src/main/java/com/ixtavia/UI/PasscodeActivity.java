/*
 * Lets the signed-in user either create an MPIN or enter one for the server to check, and on
 * success moves to the home screen. onCreate reads the user id and the device id, fetches the
 * user's details to refresh the greeting, the session data and the admin number, and picks the
 * create or verify layout from the "flag" extra. The code-entry views store completed codes in
 * fields, which the buttons send through createPasscode or verifyMpin. A popup lets the user dial
 * the admin number or message it on WhatsApp.
 */
package com.ixtavia.UI;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixtavia.Model.CommonModel;
import com.ixtavia.Model.UserNameOutputModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.ixtavia.databinding.ActivityPasscodeBinding;
import com.mukesh.OnOtpCompletionListener;

import java.io.IOException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasscodeActivity extends AppCompatActivity {
    ActivityPasscodeBinding binding;
    SessionManager sessionManager;
    String flag = "";
    /**
     * mpin and confirmMpin start with values that differ from each other, so pressing validate
     * before either view completes reports a mismatch instead of sending anything.
     */
    String mpin = "dwdgfhd";
    String confirmMpin = "dsdssdsddwdgfhd";
    /**
     * Sent by the verify button if the verify view has not been completed yet.
     */
    String mpinToVerify = "fd";
    String userid = "";
    /**
     * Read from system settings in onCreate and sent with each verifyMpin request.
     */
    private String android_id = "";

    private APIInterface apiInterface;
    private ProgressDialog progressDialog;
    /**
     * Replaced with the number that getUserName returns on a status of 1; the popup's dial and
     * WhatsApp actions use whatever value it holds at that moment.
     */
    private String adminphonenumber = "+xx xxxxxxxxxx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode);
        binding.includeVersion.tvAppVersion.setText("App Version : 61");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        sessionManager = new SessionManager(this);
        userid = sessionManager.getUserDetails().get("id");
        // The greeting first shows the name stored in the session, and getUserName overwrites it
        // with the server's name when it succeeds.
        binding.usenName.setText("Hello " + sessionManager.getUserName());
        getUserName(userid);
        binding.usenName.setSelected(true);
        flag = getIntent().getStringExtra("flag");
        // Any flag other than "create", compared ignoring case, shows the verify layout.
        if (flag.equalsIgnoreCase("create")) {
            binding.createMpinLayout.setVisibility(View.VISIBLE);
            binding.verifyMpinLayout.setVisibility(View.GONE);

            binding.subText.setText("Create your new MPIN.");
        } else {
            binding.createMpinLayout.setVisibility(View.GONE);
            binding.verifyMpinLayout.setVisibility(View.VISIBLE);
        }
        binding.forgetMpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forgot screen is opened with flag "pin" and the stored mobile number, and
                // this screen stays open beneath it.
                Intent intent  = new Intent(PasscodeActivity.this.getApplicationContext(),ForgotpasswordActivity.class);
                intent.putExtra("flag","pin");
                intent.putExtra("mobile",sessionManager.getMobile());
                startActivity(intent);
            }
        });
        binding.txtAdminMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPopup();
            }
        });

        binding.mpinView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                // Only stored for the validate button; nothing is sent until that button is
                // pressed.
                mpin = otp;

            }
        });
        binding.confirmMpinView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                confirmMpin = otp;

            }
        });

        binding.mpinViewVerify.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {
                // Completing the verify view sends the check at once, so the verify button only
                // resends the last completed code.
                mpinToVerify = otp;
                verifyMpin(userid, mpinToVerify);
            }
        });
        binding.validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A mismatch shows an error and sends nothing; createPasscode runs only when both
                // entries agree.
                if (!mpin.equalsIgnoreCase(confirmMpin)) {
                    Config.toastyerror(PasscodeActivity.this, "mPIN does not matched.");
                } else {
                    createPasscode(userid, mpin);
                }
            }
        });
        binding.validateButtonVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyMpin(userid, mpinToVerify);

            }
        });

    }

    public void createPasscode(String userid, String pin) {
        // The dialog is shown before the request and dismissed in both callbacks.
        progressDialog.show();
        Call<CommonModel> call3 = apiInterface.createMpin (userid,pin);
        call3.enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                // An empty body, such as from an HTTP error, goes through onFailure, which
                // dismisses the dialog without any message.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                CommonModel body = response.body();
                progressDialog.dismiss();
                if (body.getStatus() == 1) {
                    // The session is marked before the home screen opens, and finish removes this
                    // screen so that back does not return to it.
                    sessionManager.createMpin();
                    Config.toastysuccess(PasscodeActivity.this, "Success");
                    Intent intent = new Intent(PasscodeActivity.this.getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Config.toastyerror(PasscodeActivity.this, "Failed to create");
                }
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    public void verifyMpin(String userid, String pin) {
        progressDialog.show();
        // The device id is sent along with the user id and the entered code.
        Call<CommonModel> call3 = apiInterface.checkmpin(userid, pin,android_id);
        call3.enqueue(new Callback<CommonModel>() {
            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                CommonModel body = response.body();
                progressDialog.dismiss();
                if (body.getStatus() == 1) {
                    Config.toastysuccess(PasscodeActivity.this, "Success");
                    Intent intent = new Intent(PasscodeActivity.this.getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // On any status other than 1, the server's own message is shown and the screen
                    // stays open for another attempt.
                    Config.toastyerror(PasscodeActivity.this, body.getMessge());
                }
            }

            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    public void getUserName(String userid) {
        progressDialog.show();
        Call<UserNameOutputModel> call3 = apiInterface.getUserName(userid);
        call3.enqueue(new Callback<UserNameOutputModel>() {
            @Override
            public void onResponse(Call<UserNameOutputModel> call, Response<UserNameOutputModel> response) {
                // Unlike the other two requests, a missing body is handled here with a toast
                // instead of going through onFailure.
                UserNameOutputModel body = response.body();
                progressDialog.dismiss();
                if (body != null) {
                    if (body.getStatus() == 1) {
                        // A status of 1 stores the token, name and mobile in the session and shows
                        // the admin number; the forgot-PIN button later sends this stored mobile.
                        sessionManager.setToken(body.getUserinfo().getFirebaseAuthenticationCode());
                        binding.usenName.setText("Hello " + body.getUserinfo().getUserName());
                        sessionManager.setUsername(body.getUserinfo().getUserName());
                        sessionManager.setMobile(body.getUserinfo().getMobile());
                        adminphonenumber = body.getUserinfo().getAdminmobile_no();
                        binding.txtAdminMobile.setText(adminphonenumber);
                    } else {
                        Config.toastyerror(PasscodeActivity.this, "Failed");
                    }
                } else {
                    Config.toastyerror(PasscodeActivity.this, "API is not responding...Contact Admin");

                }
            }

            @Override
            public void onFailure(Call<UserNameOutputModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }

    public void callPopup() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_call);
        // Touching outside does not close the popup; the close button and the dial action dismiss
        // it, while the WhatsApp action leaves it open.
        dialog.setCanceledOnTouchOutside(false);
        Button btnclose = dialog.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                intent.setData(Uri.parse("tel:" + adminphonenumber));
                startActivity(intent);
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

        // For example, a display 1080 pixels wide gives 918; the int cast drops any fraction.
        p.width = (int) (d.getWidth() * 0.85); //宽度设置为屏幕0.85
        dialogWindow.setAttributes(p);

        dialog.show();
    }

    private void openWhatsApp(String strMobile) {
        // The prefix 91 goes in front of the stored number, so a ten-digit number becomes a
        // twelve-digit one.
        String smsNumber = "91" + strMobile;
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {

            // URLEncoder prepares the greeting for a query string, turning each space into + and !
            // into %21.
            String url = "https://api.whatsapp.com/send?phone=" + smsNumber + "&text=" + URLEncoder.encode("Hello Admin !", "UTF-8");
            // Setting the package sends the link only to that app; if it is not installed,
            // resolveActivity returns null and nothing is started.
            i.setPackage("com.whatsapp");

            i.setData(Uri.parse(url));

            if (i.resolveActivity(packageManager) != null) {


                startActivity(i);

            }
        } catch (Exception e) {
            // The catch mainly covers the encoding step, which declares
            // UnsupportedEncodingException.
            e.printStackTrace();
        }
    }

}
