package com.google.firebase.firestore;

/** Stand-in for Cloud Firestore's snapshot listener (Firebase can't be had here). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
