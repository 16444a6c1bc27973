package com.google.firebase.firestore;

/** Stand-in for a Cloud Firestore collection (Firebase can't be had here). */
public class CollectionReference {
    private final String name;

    CollectionReference(String name) {
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(name, id);
    }
}
