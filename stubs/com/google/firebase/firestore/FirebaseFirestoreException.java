package com.google.firebase.firestore;

/** Stand-in for Cloud Firestore's error type (Firebase can't be had here). */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
