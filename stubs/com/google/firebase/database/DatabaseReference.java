/*
 * A path into the process's one in-memory JSON tree; writes replace the node there and re-send
 * snapshots to listeners at, above or below it.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Realtime Database location (Firebase can't be had here): a path into the in-memory tree. */
public class DatabaseReference {
    private static long lastPushTime, pushCount;
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        // Firebase throws on child names containing '.', '#', '$', '[' or ']'; this stub takes any
        // name.
        return new DatabaseReference(db, path.isEmpty() ? name : path + "/" + name);
    }

    /** A new child whose key is unique and sorts after every earlier pushed key: time, then a counter. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = Math.max(System.currentTimeMillis(), lastPushTime);
            pushCount = now == lastPushTime ? pushCount + 1 : 0;
            lastPushTime = now;
            // Keys are a dash, 13 digits of milliseconds and a 6-digit counter, not Firebase's
            // 20-character push IDs.
            return child(String.format("-%013d%06d", now, pushCount));
        }
    }

    /** Stores value (a Map, POJO, String, number...) here, replacing what was here; null removes it. */
    public void setValue(Object value) {
        List<Registration> touched = new ArrayList<>();
        synchronized (db) {
            String[] parts = path.split("/");
            JsonObject node = db.root;
            for (int i = 0; i < parts.length - 1; i++) {
                if (!node.has(parts[i]) || !node.get(parts[i]).isJsonObject()) node.add(parts[i], new JsonObject());
                node = node.getAsJsonObject(parts[i]);
            }
            if (value == null) node.remove(parts[parts.length - 1]);
            else node.add(parts[parts.length - 1], FirebaseDatabase.gson.toJsonTree(value));
            for (Registration r : db.listeners)
                if (within(path, r.ref.path) || within(r.ref.path, path)) touched.add(r);
        }
        for (Registration r : touched) r.fire();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Registration r = new Registration(this, listener);
        synchronized (db) {
            db.listeners.add(r);
        }
        r.fire();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (db) {
            db.listeners.removeIf(r -> r.listener == listener && r.ref.path.equals(path));
        }
    }

    private static boolean within(String path, String ancestor) {
        return ancestor.isEmpty() || path.equals(ancestor) || path.startsWith(ancestor + "/");
    }

    private DataSnapshot snapshot() {
        synchronized (db) {
            JsonElement node = db.root;
            if (!path.isEmpty())
                for (String part : path.split("/"))
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
            return new DataSnapshot(node == null ? null : node.deepCopy());
        }
    }

    static class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }

        void fire() {
            DataSnapshot snapshot = ref.snapshot();
            FirebaseDatabase.onMain(() -> {
                synchronized (ref.db) {
                    if (!ref.db.listeners.contains(this)) return;
                }
                listener.onDataChange(snapshot);
            });
        }
    }
}
