package com.ixtavia.Model.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixtavia.Utilities.SessionManager;

/**
 * Started by SplashActivity while SessionManager.isFirebaseSent() is false: stores the Instance ID
 * token in the session, marks it sent so this runs once, then stops itself.
 */
public class CashbackIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            SessionManager sessionManager = new SessionManager(getApplicationContext());
            sessionManager.setToken(instanceIdResult.getToken());
            sessionManager.setFirebaseSent(true);
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
