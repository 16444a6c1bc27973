package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's settings (Firebase can't be had here): the file is reread on each fetch. */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
