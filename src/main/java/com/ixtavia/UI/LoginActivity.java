/*
 * Signs a user in and routes them to PIN entry. The login button checks both fields and the
 * connection in turn, shows the progress dialog and calls loginAPI, whose callback dismisses the
 * dialog on every outcome. A successful reply is written into SessionManager (name, id with auth
 * key, wallet balance) before PasscodeActivity opens with flag create or verify. The register and
 * forgot links only start other activities; forgot passes the chosen flow as the flag extra.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtavia.Model.Login;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with user name and password, and leads to sign-up and to the forgot password and
 * forgot user name flows. The session is stored as SplashActivity stores it.
 */
public class LoginActivity extends AppCompatActivity {
    EditText username, password;
    ProgressDialog progressDialog;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("LOGIN");
        ((TextView) findViewById(R.id.title)).setText("LOGIN");
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        findViewById(R.id.loginbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so an empty user name is
                // reported even when the password is also empty. Only emptiness is checked, so
                // text made of spaces passes.
                if (username.getText().toString().equals("")) {
                    Config.toastyerror(LoginActivity.this, getResources().getString(R.string.erusername1));
                } else if (password.getText().toString().equals("")) {
                    Config.toastyerror(LoginActivity.this, getResources().getString(R.string.erpassword1));
                } else if (!Config.hasInternet(LoginActivity.this)) {
                    Config.toastyMiddle(LoginActivity.this, "Check your network connection. |  अपना नेटवर्क कनेक्शन जांचें। ");
                } else {
                    progressDialog.show();
                    loginAPI();
                }
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
        findViewById(R.id.forgotpassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgot("password");
            }
        });
        findViewById(R.id.forgotusername).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgot("username");
            }
        });
    }

    private void forgot(String flag) {
        Intent intent = new Intent(this, ForgotpasswordActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    public void loginAPI() {
        APIInterface apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        // Both field values are read when the request is built, untrimmed.
        apiInterface.login(username.getText().toString(), password.getText().toString()).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                progressDialog.dismiss();
                Login body = response.body();
                if (body == null) {
                    Config.toastyerror(LoginActivity.this, "No Response From Server....Contact Admin");
                } else if (body.getStatus() != null && body.getStatus() == 1) {
                    Config.toastysuccess(LoginActivity.this, body.getMessage());
                    sessionManager.setUsername(body.getUsername());
                    // The numeric id is stored as text through string concatenation, so id 42 is
                    // stored as 42 in text form.
                    sessionManager.createLoginSession("" + body.getId(), body.getAuth_key());
                    sessionManager.setWalletBalance(body.getWalletbalance());
                    Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                    // An empty mpin opens the passcode screen with flag create. Any other value
                    // first calls createMpin on the session and then uses flag verify.
                    if (body.getMpin().equalsIgnoreCase("")) {
                        intent.putExtra("flag", "create");
                    } else {
                        sessionManager.createMpin();
                        intent.putExtra("flag", "verify");
                    }
                    startActivity(intent);
                    // finish removes the login screen, so pressing back on the passcode screen
                    // does not return to it.
                    finish();
                } else {
                    Config.toastyerror(LoginActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // On a network failure the dialog is closed, but no message is shown.
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }
}
