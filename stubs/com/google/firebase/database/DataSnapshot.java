package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for a Realtime Database snapshot (Firebase can't be had here): a copy of one node of the tree. */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null && !value.isJsonNull();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject())
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) children.add(new DataSnapshot(e.getValue()));
        return children;
    }

    /** Converts the stored node to type (a POJO, Map, String, number...). */
    public <T> T getValue(Class<T> type) {
        return exists() ? FirebaseDatabase.gson.fromJson(value, type) : null;
    }
}
