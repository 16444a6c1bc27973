package com.google.firebase.firestore;

/** Stand-in for Cloud Firestore's listener registration (Firebase can't be had here): remove stops the listener. */
public interface ListenerRegistration {
    void remove();
}
