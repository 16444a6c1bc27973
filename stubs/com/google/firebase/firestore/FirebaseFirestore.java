package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore (Firebase can't be had here). Documents are read from the
 * classpath file firestore.json shipped with the app ({collection: {document id: {field: value}}});
 * a JVM system property "firestore.json" names another classpath file instead.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(name);
    }

    static Map<String, Object> read(String collection, String id) {
        String file = "/" + System.getProperty("firestore.json", "firestore.json");
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(file)) {
            Map<String, Map<String, Map<String, Object>>> all = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, Map<String, Object>>>>() { }.getType());
            Map<String, Map<String, Object>> docs = all.get(collection);
            return docs == null ? null : docs.get(id);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }
}
