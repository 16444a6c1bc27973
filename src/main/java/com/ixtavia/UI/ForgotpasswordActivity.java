/*
 * Runs three account-recovery flows on one screen, chosen by the "flag" intent extra: "pin",
 * "username", and any other value, which takes the password-reset path. The first button checks
 * the mobile number and either opens PasscodeActivity directly ("pin") or starts a Retrofit
 * request. Each successful callback hides the mobile-entry views and shows the OTP or password
 * views, so one layout serves both stages. The OTP sent back by the server is kept in otpserver.
 * The save button compares the typed OTP against it before it continues, and resend() replaces it.
 * Every callback dismisses the shared progress dialog, on success as well as on failure.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.ixtavia.Model.ForgetPinModel;
import com.ixtavia.Model.ForgotPassword;
import com.ixtavia.Model.OtpForgotPassword;
import com.ixtavia.Model.OtpMobileModel;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotpasswordActivity extends AppCompatActivity {
    EditText mobno,password,cpassword;
    Button forgetbtn,forgetbtnsave_pwd;;
    /**
     * Holds the OTP from the most recent successful lookup, generate or resend response. It stays
     * null until one of those succeeds, so until then the typed-OTP comparisons in the save
     * handler never match.
     */
    String otpserver;
    APIInterface apiInterface;
    EditText otp;
    TextInputLayout textinput_mobile,textinput_cpwd,textinput_pwd,textinput_otp;
    ProgressDialog progressDialog;
    TextView resendotp;
    SessionManager sessionManager;
    /**
     * Created only when the username lookup succeeds, and cancelled in onDestroy if it exists.
     */
    private CountDownTimer countdown;
    /**
     * The initial value of flag is always overwritten in onCreate. userid is filled only in the
     * "pin" flow and is sent by forgetMpin.
     */
    String flag = "ds", userid = "";
    /**
     * Read once in onCreate and sent, together with the device model, when an OTP is generated.
     */
    private String androidid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        sessionManager = new SessionManager(this);
        // Device identifier from the secure settings provider, used only as a parameter to
        // doforgotpassowrd_otpgenreat.
        androidid = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog = new ProgressDialog(ForgotpasswordActivity.this);
        progressDialog.setMessage("Loading....");
        ((TextView)findViewById(R.id.tvAppVersion)).setText("App Version : 61");
        // One Retrofit service instance, shared by every request method below.
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        // The launching intent must carry "flag". If it is missing, getStringExtra returns null
        // and the equalsIgnoreCase calls below throw.
        flag = getIntent().getStringExtra("flag");
        mobno = findViewById(R.id.number);
        cpassword = findViewById(R.id.cpassword);
        password = findViewById(R.id.password);
        forgetbtn = findViewById(R.id.forgetbtn);
        resendotp = findViewById(R.id.resendotp);

        forgetbtnsave_pwd = findViewById(R.id.forgetbtnsave_pwd);
        otp = findViewById(R.id.otp);
        textinput_mobile = findViewById(R.id.textinput_mobile);
        textinput_cpwd = findViewById(R.id.textinput_cpwd);
        textinput_pwd = findViewById(R.id.textinput_pwd);
        textinput_otp = findViewById(R.id.textinput_otp);
        // The "pin" flow needs the logged-in user's id from the session. The "username" flow only
        // relabels the mobile field and the first button.
        if (flag.equalsIgnoreCase("pin")) {
            userid = sessionManager.getUserDetails().get("id");
        }
        else if (flag.equalsIgnoreCase("username")) {
            mobno.setHint("Enter Mobile Number");
            textinput_mobile.setHint("Enter Mobile Number");
            forgetbtn.setText("Get UserName");
        }

        findViewById(R.id.forgetbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected, so input made of spaces passes on to
                // the next step.
                if (mobno.getText().toString().equals("")) {
                    Config.toasty(ForgotpasswordActivity.this, getResources().getString(R.string.ermobile));
                } else {
                    if (flag.equalsIgnoreCase("pin")) {
                        // PIN recovery makes no network call. The typed number must match the
                        // "mobile" extra, ignoring case, and then the user goes straight to
                        // creating a new passcode.
                        if (mobno.getText().toString().equalsIgnoreCase(getIntent().getStringExtra("mobile"))) {
                            Intent i = new Intent(getBaseContext(), PasscodeActivity.class);
                            i.putExtra("flag", "create");
                            startActivity(i);
                            finish();
                        }
                        else {
                            Config.toasty(ForgotpasswordActivity.this,"Please Enter Correct Mobile No.!!");
                        }
                    }
                    else if (flag.equalsIgnoreCase("username")){
                        // Username lookup and OTP generation both show the dialog here; their
                        // callbacks dismiss it.
                        progressDialog.show();
                        otpForgetUsernameAPI();

                    }

                    else
                    {
                        progressDialog.show();
                        otpgenerateAPI();
                    }


                }
            }
        });

        findViewById(R.id.forgetbtnsave_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is shown. The length test rejects
                // six characters or fewer, so "abcdef" fails while "abcdefg" passes. In this
                // branch the OTP field is not compared with otpserver.
                if (flag.equalsIgnoreCase("password")) {
                    if (mobno.getText().toString().equals("")) {
                        Config.toasty(ForgotpasswordActivity.this, getResources().getString(R.string.ermobile));
                    } else if (password.getText().toString().equals("")) {
                        Config.toastyerror(ForgotpasswordActivity.this, getResources().getString(R.string.erpassword1));
                    } else if (password.getText().toString().length() <= 6) {
                        Config.toastyerror(ForgotpasswordActivity.this, getResources().getString(R.string.passwordless));
                    } else if (cpassword.getText().toString().equals("")) {
                        Config.toastyerror(ForgotpasswordActivity.this, getResources().getString(R.string.erretpassword));
                    } else if (!cpassword.getText().toString().equals(password.getText().toString())) {
                        Config.toastyerror(ForgotpasswordActivity.this, getResources().getString(R.string.passwdntmtch));

                    }


                    else {
                        progressDialog.show();
                        forgotpasswordAPI();
                    }


                }
                else if (flag.equalsIgnoreCase("username"))
                {
                    // The OTP is compared locally with the stored server value before the username
                    // request is sent. getUserName does not show the dialog itself, though its
                    // callback dismisses it.
                    if (!otp.getText().toString().equals(otpserver)) {
                        Config.toasty(ForgotpasswordActivity.this, "Check Your OTP First!!");
                    }else {
                        getUserName();
                    }

                }
                else {
                    // Covers every flag other than "password" and "username", including "pin". A
                    // matching OTP leads to PasscodeActivity in "create" mode.
                    if (!otp.getText().toString().equals(otpserver)) {
                        Config.toasty(ForgotpasswordActivity.this, "Check Your OTP First!!");
                    }
                    else {
                        Intent i = new Intent(getBaseContext(), PasscodeActivity.class);
                        i.putExtra("flag", "create");
                        startActivity(i);
                        finish();
                    }

                }



            }
        });

        resendotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resend();
            }
        });

        // For "pin", the first button is relabelled after the listeners are attached, so it reads
        // "Verify".
        if (flag.equalsIgnoreCase("pin")){
            forgetbtn.setText("Verify");
        }
    }

    /**
     * Looks up an account by mobile number. When status is 1 it stores the OTP and switches to the
     * OTP stage, showing the OTP field, the Verify button and the resend link, and it starts a
     * 30-second lockout on resend. Any other status shows the server message as an error toast.
     */
    public void otpForgetUsernameAPI() {
        Call<OtpForgotPassword> call3 = apiInterface.findusernamebymobile(mobno.getText().toString());
        call3.enqueue(new Callback<OtpForgotPassword>() {
            @Override
            public void onResponse(Call<OtpForgotPassword> call, Response<OtpForgotPassword> response) {
                // A missing body, from a non-2xx status or an empty response, is sent to onFailure
                // so the dialog is still dismissed. Every callback in this class uses this
                // pattern.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                OtpForgotPassword body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                int id = body.getId();
                if (body.getStatus() == 1) {
                    otpserver = body.getOtp();
                    forgetbtn.setVisibility(View.GONE);
                    mobno.setVisibility(View.GONE);
                    textinput_mobile.setVisibility(View.GONE);
                    textinput_otp.setVisibility(View.VISIBLE);
                    forgetbtnsave_pwd.setVisibility(View.VISIBLE);
                    resendotp.setVisibility(View.VISIBLE);
                    forgetbtnsave_pwd.setText("Verify");
                    // Ticks every second, and the label shows whole seconds by integer division,
                    // so 29500 ms left displays as 29. Resend stays disabled until onFinish
                    // enables it again.
                    countdown = new CountDownTimer(30000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            resendotp.setText("Resend in : " + millisUntilFinished / 1000 + " Seconds");
                            resendotp.setEnabled(false);
                        }
                        @Override
                        public void onFinish() {
                            resendotp.setText("Resend OTP");
                            resendotp.setEnabled(true);
                        }
                    }.start();
                } else {
                    Log.e("text", "" + message + id);
                    Config.toastyerror(ForgotpasswordActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<OtpForgotPassword> call, Throwable t) {
                progressDialog.dismiss();
                // A failed request only closes the dialog and cancels the call; the user sees no
                // message.
                call.cancel();

            }
        });

    }

    /**
     * Requests a password-reset OTP, sending the mobile, the device id, Build.MODEL and the
     * literal "1". When status is 1 it stores the OTP and reveals the password and confirm fields.
     * It also reuses the OTP input to show the account's user name, taken from userinfo, under the
     * hint "User Name".
     */
    public void otpgenerateAPI() {
        Call<OtpForgotPassword> call3 = apiInterface.doforgotpassowrd_otpgenreat(mobno.getText().toString(), androidid, Build.MODEL,"1");
        call3.enqueue(new Callback<OtpForgotPassword>() {
            @Override
            public void onResponse(Call<OtpForgotPassword> call, Response<OtpForgotPassword> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                OtpForgotPassword body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                if (body.getStatus() == 1) {
                    otpserver = body.getOtp();
                    Config.toastysuccess(ForgotpasswordActivity.this, message);
                    password.setVisibility(View.VISIBLE);
                    cpassword.setVisibility(View.VISIBLE);
                    forgetbtn.setVisibility(View.GONE);
                    forgetbtnsave_pwd.setVisibility(View.VISIBLE);
                    mobno.setVisibility(View.GONE);
                    otp.setVisibility(View.VISIBLE);
                    textinput_otp.setVisibility(View.VISIBLE);
                    // Assumes userinfo is present whenever status is 1; a null userinfo would
                    // throw here.
                    textinput_otp.getEditText().setText(body.getUserinfo().getUserName());
                    textinput_otp.getEditText().setHint("User Name");
                    textinput_mobile.setVisibility(View.GONE);
                    textinput_cpwd.setVisibility(View.VISIBLE);
                    textinput_pwd.setVisibility(View.VISIBLE);

                } else {
                    Config.toastyerror(ForgotpasswordActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<OtpForgotPassword> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();

            }
        });

    }
    /**
     * Starts a PIN-reset request with the given mobile and the session userid, and shows the
     * dialog itself. On success it switches to the OTP stage like the username flow. It does not
     * store an OTP or start the resend timer, so otpserver keeps whatever value it had before.
     */
    public void forgetMpin(String mobi) {
        progressDialog.show();
        Call<ForgetPinModel> call3 = apiInterface.forgetmpin(mobi,userid);
        call3.enqueue(new Callback<ForgetPinModel>() {
            @Override
            public void onResponse(Call<ForgetPinModel> call, Response<ForgetPinModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                ForgetPinModel body = response.body();
                progressDialog.dismiss();
                   if (body.getStatus() == 1) {
                       forgetbtn.setVisibility(View.GONE);
                       mobno.setVisibility(View.GONE);
                       textinput_mobile.setVisibility(View.GONE);
                       textinput_otp.setVisibility(View.VISIBLE);
                       forgetbtnsave_pwd.setVisibility(View.VISIBLE);
                       resendotp.setVisibility(View.VISIBLE);
                       forgetbtnsave_pwd.setText("Verify");
                } else {
                    Config.toastyerror(ForgotpasswordActivity.this,body.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ForgetPinModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();

            }
        });

    }

    /**
     * Sends the mobile and the current otpserver. A successful reply replaces otpserver, so from
     * then on only the newest OTP passes the save-button checks.
     */
    public void resend() {
        progressDialog.show();
        Call<OtpMobileModel> call3 = apiInterface.resendotp(mobno.getText().toString(), otpserver);
        call3.enqueue(new Callback<OtpMobileModel>() {
            @Override
            public void onResponse(Call<OtpMobileModel> call, Response<OtpMobileModel> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                OtpMobileModel body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                int id = body.getId();
                if (body.getStatus() == 1) {
                    otpserver = body.getOtp();
                } else {
                    Log.e("text", "" + message + id);
                    Config.toastyerror(ForgotpasswordActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<OtpMobileModel> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();

            }
        });

    }

    /**
     * Submits the new password for the mobile number. When status is 1 it shows the message, opens
     * LoginActivity and finishes this screen. Otherwise it shows the message as an error.
     */
    public void forgotpasswordAPI() {
        Call<ForgotPassword> call3 = apiInterface.doforgotpassowrd(mobno.getText().toString(), password.getText().toString());
        call3.enqueue(new Callback<ForgotPassword>() {
            @Override
            public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                ForgotPassword body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                int id = body.getId();
                if (body.getStatus() == 1) {
                    Config.toastysuccess(ForgotpasswordActivity.this, message);
                    Intent i = new Intent(ForgotpasswordActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Log.e("text", "" + message + id);
                    Config.toastyerror(ForgotpasswordActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that onTick and onFinish do not touch the resend view after the
        // activity is destroyed.
        if (countdown != null)
            countdown.cancel();
    }

    public void getUserName() {
        // Sends the mobile, the literal "success" and the typed OTP. On status 1 it returns to
        // LoginActivity, in the same way as a password reset.
        Call<ForgotPassword> call3 = apiInterface.getUserName(mobno.getText().toString(),"success",otp.getText().toString());
        call3.enqueue(new Callback<ForgotPassword>() {
            @Override
            public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                ForgotPassword body = response.body();
                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                int id = body.getId();
                if (body.getStatus() == 1) {
                    Config.toastysuccess(ForgotpasswordActivity.this, message);
                    Intent i = new Intent(ForgotpasswordActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Log.e("text", "" + message + id);
                    Config.toastyerror(ForgotpasswordActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();

            }
        });

    }
}
