package com.google.firebase.database;

/** Stand-in for Realtime Database's value listener (Firebase can't be had here). */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
