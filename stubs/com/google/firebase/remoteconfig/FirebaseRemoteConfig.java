package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config (Firebase can't be had here). Values come from the classpath
 * file remote_config.properties shipped with the app; a JVM system property "remote_config.KEY"
 * overrides the file's KEY. Unknown keys give "", as Remote Config does.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private Properties values = load();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    private static Properties load() {
        Properties p = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            if (in != null) p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    public String getString(String key) {
        return System.getProperty("remote_config." + key, values.getProperty(key, ""));
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Rereads the file; the result tells whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        Properties fetched = load();
        boolean changed = !fetched.equals(values);
        values = fetched;
        return Tasks.forResult(changed);
    }
}
