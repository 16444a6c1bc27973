/*
 * Shows the signed-in user's bid, winning and wallet figures and lets them add or update bank
 * account details on the server. onCreate reads the user id from SessionManager, binds the views
 * and, when there is a connection, calls GetProfile, which fills the fields and sets isFirstTime
 * from whether an IFSC code is already stored. The save button validates the bank fields, then
 * either calls UpdateProfile directly (first save) or calls sendOTP, which swaps the form for an
 * OTP layout. The verify button compares the typed code with the one the server returned and only
 * then calls UpdateProfile. The progress dialog is shown before each request and dismissed on
 * every response or failure path.
 */
package com.ixtavia.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.ixtavia.Model.OtpMobileModel;
import com.ixtavia.Model.Profile.ProfileGet;
import com.ixtavia.Model.Profile.ProfileUpdate;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;
import com.mukesh.OtpView;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    APIInterface apiInterface;
    Toolbar toolbar;
    TextView bidding,winbid,waletamnt,mob,usernam,email;
    EditText bankname,holderName,acno,ifsccode;
    private LinearLayout llAddAccountDetails,llVerifyLayout;
    Button add_updte;

    String status = "";
    ProgressDialog progressDialog;
    String userid;
    SessionManager sessionManager;
    String username="ddd";

    private OtpView otpView;
    private AppCompatButton verfybtn;
    /**
     * Set only when sendOTP gets status 1; until then it is null, and String.equals(null) is
     * false, so pressing verify early shows the OTP error.
     */
    private String otpserver;
    /**
     * Stays false unless GetProfile succeeds and finds an empty IFSC code, so a failed or skipped
     * profile load sends every save through the OTP step.
     */
    private boolean isFirstTime=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        sessionManager=new SessionManager(this);
        HashMap<String, String> userDetails = sessionManager.getUserDetails();
         userid = userDetails.get("id");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        llAddAccountDetails = (LinearLayout)findViewById(R.id.llAddAccountDetails);
        llVerifyLayout = (LinearLayout)findViewById(R.id.llVerifyLayout);
        winbid= findViewById(R.id.winning);
        waletamnt= findViewById(R.id.walletamnt);
        bidding= findViewById(R.id.bids);
        mob= findViewById(R.id.mobileno);
        usernam= findViewById(R.id.username);
        bankname= findViewById(R.id.bankname);
        holderName= findViewById(R.id.accountholdername);
        acno= findViewById(R.id.accntno);
        ifsccode= findViewById(R.id.ifsc);
        add_updte= findViewById(R.id.addbtn);

        otpView = findViewById(R.id.otp_view);

        verfybtn = findViewById(R.id.verifybtn);
        verfybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Verification happens on the device: the typed code must equal the server's code
                // exactly, including length and leading zeros.
                if (otpView.getText().toString().equals(otpserver)) {
                    // The dialog is shown here because UpdateProfile itself does not show it; its
                    // callbacks dismiss it.
                    progressDialog.show();
                    UpdateProfile();
                }else
                {
                   Config.toasty(ProfileActivity.this,"Check Your OTP.!! | अपने OTP की जाँच करें !!");
                }

            }
        });

         // The dialog must exist before GetProfile runs below and before any click, since both the
         // request callbacks and the click handlers use it.
         progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        // With no connection the profile is never loaded, so the fields stay empty and isFirstTime
        // stays false.
        if(Config.hasInternet(getApplicationContext())) {
            progressDialog.show();
            GetProfile();
        }
        else {
            Config.toasty(this,"Check your network connection.   | अपना नेटवर्क कनेक्शन जांचें।");
        }

        add_updte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order and only the first failure is reported; for example an
                // 8-digit account number with an empty IFSC code shows the account-number message,
                // not the IFSC one.
                if (bankname.getText().toString().equals("")){

                    Config.toasty(ProfileActivity.this, getResources().getString(R.string.erbnkname));
                }

                else if (holderName.getText().toString().equals("")){

                    Config.toasty(ProfileActivity.this, getResources().getString(R.string.erbnkholder));
                }
                else if (acno.getText().toString().equals("")){

                    Config.toasty(ProfileActivity.this, getResources().getString(R.string.eracno));
                }

                else if (acno.getText().toString().length() < 9){

                    // An account number shorter than 9 characters reuses the same message as an
                    // empty one; there is no upper limit.
                    Config.toasty(ProfileActivity.this, getResources().getString(R.string.eracno));
                }
                else if (ifsccode.getText().toString().equals("")){

                    Config.toasty(ProfileActivity.this, getResources().getString(R.string.erifsc));
                }

                else if (ifsccode.getText().toString().length() < 11){

                    // Only a minimum of 11 characters is enforced, so longer codes pass this
                    // check.
                    Config.toasty(ProfileActivity.this, getResources().getString(R.string.erifsclength));
                }
                else{


                    // First save goes straight to the server; an update of existing details must
                    // first pass the OTP step through sendOTP and the verify button.
                    if (isFirstTime) {
                        progressDialog.show();
                        UpdateProfile();
                    }
                    else
                    {
                        sendOTP();

                    }

                }
            }
        });


    }


    /**
     * Shows its own progress dialog, unlike the other two requests, which expect the caller to
     * show it.
     */
    public void sendOTP() {
        progressDialog.show();
        // The OTP goes to the number shown in the mobile field, which only GetProfile fills.
        Call<OtpMobileModel> call3 = apiInterface.sendotp(mob.getText().toString());
        call3.enqueue(new Callback<OtpMobileModel>() {
            @Override
            public void onResponse(@NonNull Call<OtpMobileModel> call, @NonNull Response<OtpMobileModel> response) {
                // A response with no body is routed to onFailure so the dialog is still dismissed;
                // no message is shown to the user.
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                OtpMobileModel body = response.body();

                Log.e("text", "" + body);
                progressDialog.dismiss();
                String message = body.getMessage();
                int id = body.getId();
                // Here status is compared as an int, while GetProfile and UpdateProfile compare a
                // status string with "1".
                if (body.getStatus() == 1) {

                    otpserver=body.getOtp();
                    // Hiding the form and showing the OTP layout leaves the typed bank details in
                    // their fields, so UpdateProfile can still read them after verification.
                    llVerifyLayout.setVisibility(View.VISIBLE);
                    llAddAccountDetails.setVisibility(View.GONE);

                } else {
                    Log.e("text", "" + message + id);
                    Config.toastyerror(ProfileActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<OtpMobileModel> call, Throwable t) {
                progressDialog.dismiss();
                // The call has already finished or failed here, so cancel only marks it cancelled.
                call.cancel();
            }
        });
    }




    public void GetProfile(){
        Log.e("userid", userid);
        // Needs userid from onCreate and runs only after apiInterface is created.
        Call<ProfileGet> call3 = apiInterface.domyprofile(userid);
        call3.enqueue(new Callback<ProfileGet>() {
            @Override
            public void onResponse(Call<ProfileGet> call, Response<ProfileGet> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                ProfileGet body = response.body();

                Log.e("text", "text");
                Log.e("text", ""+body.getUserbean());
                progressDialog.dismiss();
                String message = body.getMessage();
                // Any status other than the string "1" shows the server message and leaves the
                // fields as they were.
                if (body.getStatus().equals("1")) {

                    ifsccode.setText(body.getUserbean().getIfscCode());
                    bankname.setText(body.getUserbean().getBankName());
                    holderName.setText(body.getUserbean().getAccountHolderName());
                    acno.setText(body.getUserbean().getAccountNumber());
                    usernam.setText(body.getUserbean().getUserName());
                    mob.setText(body.getUserbean().getMobile());
                    // The empty-string prefix turns the numeric values into text for setText.
                    winbid.setText(""+body.getUserbean().getWinningPoint());
                    waletamnt.setText(""+body.getUserbean().getBalance());
                    bidding.setText(""+body.getUserbean().getBiddingPoint());

                    // no bank details saved yet: first save skips the OTP step
                    if (body.getUserbean().getIfscCode().equals("")) {
                        // A later successful GetProfile can switch the mode again, because both
                        // branches overwrite isFirstTime.
                        add_updte.setText("ADD");
                        isFirstTime = true;
                    }
                        else
                        {
                            // Existing details mean the next save must go through OTP
                            // verification.
                            isFirstTime = false;
                            add_updte.setText("UPDATE");
                        }


                } else {
                    Config.toastyerror(ProfileActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<ProfileGet> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }


    /**
     * All values are read from the views at call time, so they reflect any edits made after
     * GetProfile; the OTP view's text is sent as well, which on the first-save path has not been
     * filled through the verify layout.
     */
    public void UpdateProfile(){
        Call<ProfileUpdate> call3 = apiInterface.doUpdateProfile(userid,usernam.getText().toString(),bankname.getText().toString(),holderName.getText().toString(),acno.getText().toString(),ifsccode.getText().toString(),otpView.getText().toString());
        call3.enqueue(new Callback<ProfileUpdate>() {
            @Override
            public void onResponse(Call<ProfileUpdate> call, Response<ProfileUpdate> response) {
                if (response.body() == null) { onFailure(call, new IOException("HTTP " + response.code())); return; }
                ProfileUpdate body = response.body();

                Log.e("text", ""+body);
                progressDialog.dismiss();
                String message = body.getMessage();
                if (body.getStatus().equals("1")) {

                      Config.toasty(ProfileActivity.this, "Profile & bank info updated successfully. | प्रोफ़ाइल और बैंक जानकारी सफलतापूर्वक अपडेट की गई।");
                      // On success the screen closes; on failure it stays open with the entered
                      // values so the user can retry.
                      finish();


                } else {
                    Config.toastyerror(ProfileActivity.this, message);
                }
            }

            @Override
            public void onFailure(Call<ProfileUpdate> call, Throwable t) {
                progressDialog.dismiss();
                call.cancel();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating elsewhere.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
