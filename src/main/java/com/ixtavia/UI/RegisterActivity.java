/*
 * Registration screen that checks username, mobile number and password locally, then sends them to
 * the server. initToolbar binds the input views as well as the toolbar, so onCreate calls it
 * before attaching any listener. A text watcher keeps the username to word characters only.
 * RegisterAPI posts the details with the device's ANDROID_ID and Build.MODEL and, on status 1,
 * opens LoginActivity and closes this screen. RegisterwithOtpVerificationAPI posts a fixed
 * "SUCCESS" value plus the referral field and keeps the register button disabled while its request
 * is pending.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtavia.Model.Otp;
import com.ixtavia.Model.Register;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {
    Button registerbtn;
    EditText usrname,emails,passwd,repass,mobile,referral;
    APIInterface apiInterface;
    Toolbar toolbar;
    String android_id,otpserver;
    ProgressDialog progressDoalog;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


         final TextView tvAppVersion = findViewById(R.id.tvAppVersion);
         tvAppVersion.setText("App Version : 61");
        initToolbar();
        // Read once here and sent with each registration request as the device identifier.
        android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.i("deviceid", "DeviceIDS" +android_id);
        progressDoalog = new ProgressDialog(this);
        progressDoalog.setMessage("Loading....");
        // Created after initToolbar, so the views used by the listeners below already exist.
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);

        usrname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // strip spaces and non-word characters from the user name
                String result = editable.toString().replaceAll(" ", "");
                // For example "ab c-d!" becomes "abcd"; underscores, letters and digits are kept.
                result = result.replaceAll("\\W+", "");
                // Without this check setText would fire afterTextChanged again without end; the
                // second pass finds nothing to strip and stops.
                if (!editable.toString().equals(result)) {
                    usrname.setText(result);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // cleaned text.
                    usrname.setSelection(result.length());
                }
            }
        });
        registerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failing one is reported; the referral
                // field is not checked.
                if (usrname.getText().toString().equals("")){
                    Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.erusername1));
                }
                else if (usrname.getText().toString().length() < 6){
                    Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.userlength));
                }

                else if (mobile.getText().toString().equals("")){
                    Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.ermobile));
                }
                else if (mobile.getText().toString().length() < 10 || mobile.getText().toString().length() > 10){
                    Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.ermobilelength));
                }

                else if (passwd.getText().toString().equals("") ){
                    Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.erpassword1));
                }

                 else if (passwd.getText().toString().length() < 6 ){
                     Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.passwordless));
                 }

                 else if (repass.getText().toString().equals("") ){
                     Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.erretpassword));
                 }

                 else if (!repass.getText().toString().equals(passwd.getText().toString()) ){
                     Config.toastyerror(RegisterActivity.this, getResources().getString(R.string.passwdntmtch));
                 }

                else {

                    // The dialog is shown before the request and dismissed in both callbacks.
                    progressDoalog.show();
                    RegisterAPI();

                }
            }
        });
    }



    /**
     * Besides the toolbar, this binds the register button and input fields, so onCreate must call
     * it before using them.
     */
    private void initToolbar() {
        registerbtn=findViewById(R.id.registerbtn);
        usrname=findViewById(R.id.username);
        mobile=findViewById(R.id.mobile);
        passwd=findViewById(R.id.password);
        repass=findViewById(R.id.repasswd);
        referral=findViewById(R.id.referral);
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorAccent));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("REGISTER");
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText("REGISTER");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public void RegisterAPI() {
        // Sends username, mobile, password, device id and model; the referral field is not
        // included in this request.
        Call<Otp> call3 = apiInterface.doOtpget(usrname.getText().toString(),mobile.getText().toString(),passwd.getText().toString(),android_id,Build.MODEL);
        call3.enqueue(new Callback<Otp>() {
            @Override
            public void onResponse(Call<Otp> call, Response<Otp> response) {
                // A response with no body is handled as a failure so the dialog is still
                // dismissed.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                Otp body = response.body();

                Log.e("text", "" + body);
                progressDoalog.dismiss();
                String message = body.getMessage();
                // Status 1 means success; any other value shows the server message and keeps the
                // form for correction.
                if (body.getStatus() == 1) {

                    Config.toastysuccess(RegisterActivity.this, message);
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    // Closing this screen keeps the back button from returning to the finished
                    // form.
                    finish();
                } else
                {
                    Config.toastyerror(RegisterActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<Otp> call, Throwable t) {
                progressDoalog.dismiss();

                // The failure path shows no message; only the dialog is dismissed.
                call.cancel();            }
        });
    }

    public void RegisterwithOtpVerificationAPI() {
         // Disabled to block repeated taps while the request is pending; both failure paths enable
         // it again, and on success the screen closes.
         registerbtn.setEnabled(false);
        // Unlike RegisterAPI, this request includes the referral text and a fixed "SUCCESS" value
        // as its first argument.
        Call<Register> call3 = apiInterface.doRegister("SUCCESS",usrname.getText().toString(),mobile.getText().toString(),passwd.getText().toString(),android_id,referral.getText().toString(),Build.MODEL);
        call3.enqueue(new Callback<Register>() {
            @Override
            public void onResponse(Call<Register> call, Response<Register> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                Register body = response.body();

                Log.e("text", "" + body);
                progressDoalog.dismiss();


                if (body.getStatus() == 1) {

                    Config.toastysuccess(RegisterActivity.this, body.getMessage());
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else
                {
                    Config.toastyerror(RegisterActivity.this, body.getMessage());
                    registerbtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<Register> call, Throwable t) {
                progressDoalog.dismiss();
                call.cancel();
                registerbtn.setEnabled(true);

            }
        });
    }
}
