package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for a Cloud Firestore document (Firebase can't be had here): a listener gets the document on the main thread, unless removed first. */
public class DocumentReference {
    private final String collection, id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = new DocumentSnapshot(FirebaseFirestore.read(collection, id));
        Runnable event = () -> listener.onEvent(snapshot, null);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(event);
        return () -> main.removeCallbacks(event);
    }
}
