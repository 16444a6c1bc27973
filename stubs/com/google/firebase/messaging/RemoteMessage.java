package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an FCM message (Firebase can't be had here): its data map is the string extras it arrives with. */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet())
            if (extras.get(key) instanceof String) data.put(key, extras.getString(key));
    }

    public Map<String, String> getData() {
        return data;
    }
}
