package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's app entry point (Firebase can't be had here); the other stand-ins need no set-up. */
public class FirebaseApp {
    private static final FirebaseApp app = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return app;
    }
}
