package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for a Cloud Firestore document snapshot (Firebase can't be had here); data is null when the document is absent. */
public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public <T> T get(String field, Class<T> type) {
        return type.cast(get(field));
    }
}
