/*
 * Shows a splash screen with the app version, then routes the user to the passcode screen (create
 * or verify) or to the login screen. onCreate starts a Firebase Remote Config fetch; when it
 * completes, whether or not it succeeded, checkLogin runs. A logged-in session goes straight to
 * openNextScreenLater's delayed routing. Otherwise checkLogin gets a Firebase instance token, and
 * checkDeviceId sends it with the device's ANDROID_ID to the server, which may sign the device in.
 * Any failure along that path falls back to the same delayed routing. The session manager, token
 * and device id are fields shared across these asynchronous steps.
 */
package com.ixtavia.UI;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixtavia.Model.Login;
import com.ixtavia.Model.service.CashbackIntentService;
import com.ixtavia.R;
import com.ixtavia.Utilities.APIInterface;
import com.ixtavia.Utilities.Config;
import com.ixtavia.Utilities.RetrofitClientInstance;
import com.ixtavia.Utilities.SessionManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = SplashActivity.class.getName();
    private static final int CAMERA_PERMISSION_CODE = 55;
    SessionManager sessionManager;
    /**
     * Holds the instance token; checkDeviceId is only called after checkLogin's success callback
     * has replaced this default.
     */
    private String firebasetoken = "no";
    private DatabaseReference storeDefaultDatabaseReference;
    private APIInterface apiInterface;
    /**
     * Stays empty unless onCreate's version check passes; it is the device identifier sent to the
     * server.
     */
    private String android_id = "";
    /**
     * Logs a Base64 SHA digest of each signing certificate of this package; the hash stays null
     * below Froyo, and any exception is logged rather than thrown.
     */
    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest per signature keeps one certificate's bytes from mixing into the
                // next one's hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
                    hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                }
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }
    /**
     * Waits 1500 ms, then routes by the session as it is at that moment: logged in without an MPIN
     * opens passcode creation, logged in with one opens verification, and anything else opens
     * LoginActivity; finish() drops the splash from the back stack.
     */
    void openNextScreenLater() {
        // A no-argument Handler posts to the looper of the thread that calls this method.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (sessionManager.isLoggedIn()) {
                if(!sessionManager.isMpinSet()){
                    Intent intent = new Intent(getBaseContext(), PasscodeActivity.class);
                    // The "flag" extra tells PasscodeActivity which mode to use: "create" or
                    // "verify".
                    intent.putExtra("flag", "create");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getBaseContext(), PasscodeActivity.class);
                    intent.putExtra("flag", "verify");
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView tvAppVersion = findViewById(R.id.tvAppVersion);
        tvAppVersion.setText("App Version : 61");
        // Firebase is initialised before the Remote Config and Messaging calls below use it.
        FirebaseApp.initializeApp(this);

        sessionManager = new SessionManager(this);
        // The cashback service is started on each launch until the session reports that the
        // Firebase data was sent.
        if (!sessionManager.isFirebaseSent()) {
            startService(new Intent(this, CashbackIntentService.class));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // With a 3600 s minimum interval, a launch within an hour of the last fetch uses the
        // cached config.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // checkLogin runs on completion rather than on success, so a failed fetch still moves the
        // splash on.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                            checkLogin();
                    }
                });
        // Subscribes to the four topics only while the session flag is unset; the flag is set
        // right away, without waiting for the subscription tasks.
        if (!sessionManager.areTopicsSubscribed()) {
            FirebaseMessaging.getInstance().subscribeToTopic("MAIN_MARKET");
            FirebaseMessaging.getInstance().subscribeToTopic("STAR_MARKET");
            FirebaseMessaging.getInstance().subscribeToTopic("COMMON");
            FirebaseMessaging.getInstance().subscribeToTopic("JACKPOT_MARKET");
            sessionManager.setTopicsSubscribed(true);
        }
    }

    private void checkLogin() {
        if (!sessionManager.isLoggedIn()) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(SplashActivity.this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            firebasetoken = instanceIdResult.getToken();
                            // The token must be stored before checkDeviceId runs, because
                            // checkDeviceId reads it from the field.
                            checkDeviceId();
                        }
                    })
                    .addOnFailureListener(SplashActivity.this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // With no token, the device cannot be looked up; since the session is
                            // not logged in, the delayed routing opens LoginActivity.
                            openNextScreenLater();
                        }
                    });
        } else {
            openNextScreenLater();
        }
    }
    /**
     * Asks the server to sign the device in by its ANDROID_ID and instance token, then either
     * starts a session and opens the passcode screen at once, or falls back to the delayed
     * routing.
     */
    public void checkDeviceId() {
        apiInterface = RetrofitClientInstance.getClient().create(APIInterface.class);
        Call<Login> checkDeviceCall = apiInterface.loginbydevice_id(android_id, firebasetoken);

        checkDeviceCall.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                Login body = response.body();
                if (body != null) {
                    // A missing status becomes 0 and a missing message becomes "", so the
                    // comparison and toast below have values to work on; status 0 ends in the
                    // fallback.
                    if (body.getStatus() == null) {
                        body.setStatus(0);
                    }

                    if (body.getMessage() == null) {
                        body.setMessage("");
                    }

                    String messg = body.getMessage();

                    // Status 1 stores the username, id, auth key and wallet balance in the
                    // session, then opens the passcode screen with no 1500 ms delay.
                    if (body.getStatus() == 1) {

                        Config.toastysuccess(SplashActivity.this, messg);
                        sessionManager.setUsername(response.body().getUsername());
                        sessionManager.createLoginSession("" + body.getId(), body.getAuth_key());
                        sessionManager.setWalletBalance(body.getWalletbalance());
                        // An empty MPIN from the server means creation mode; otherwise the
                        // session's createMpin is called before verification mode opens.
                        if(body.getMpin().equalsIgnoreCase("")){
                            Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                            intent.putExtra("flag", "create");
                            startActivity(intent);
                            finish();
                        } else {
                            sessionManager.createMpin();
                            Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                            intent.putExtra("flag", "verify");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Any status other than 1 leaves the session logged out, so the delayed
                        // routing leads to LoginActivity.
                        openNextScreenLater();
                    }
                } else {
                    openNextScreenLater();
                }

            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // A network failure takes the same fallback as a rejected device.
                call.cancel();
                openNextScreenLater();
            }
        });
    }

}
