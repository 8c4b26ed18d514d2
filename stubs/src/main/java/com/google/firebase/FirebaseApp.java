/*
 * Stand-in for Firebase's FirebaseApp (not served by any registry here). One app per process: a new
 * Application context starts a new one, with its own Remote Config replacement.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context context;
    private final FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized");
        }
        return instance;
    }

    /**
     * Firebase's FirebaseApp has no such method. Here each app owns exactly one
     * FirebaseRemoteConfig.
     */
    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
