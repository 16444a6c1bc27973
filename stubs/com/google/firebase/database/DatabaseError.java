package com.google.firebase.database;

/** Stand-in for Realtime Database's error type (Firebase can't be had here); the in-memory tree never fails. */
public class DatabaseError {
}
