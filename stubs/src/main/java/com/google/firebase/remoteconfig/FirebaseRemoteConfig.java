/*
 * Working replacement for Firebase Remote Config (not served by any registry here; its server
 * can't be had). fetch reads key=value settings (java.util.Properties) from the URL in the system
 * property "remoteconfig.source", a file: URL or a local http: one.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class FirebaseRemoteConfig {

    public static final String SOURCE_PROPERTY = "remoteconfig.source";

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private Properties lastFetched;
    private Properties active = new Properties();
    private long lastFetchMillis;

    public static FirebaseRemoteConfig getInstance() {
        return FirebaseApp.getInstance().getRemoteConfig();
    }

    /**
     * Settings only come back through getInfo, so developer mode changes nothing here; in Firebase
     * it lifts the limit on how often fetch may reach the server.
     */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /** Completes on the main thread, failed when the source can't be read. */
    public synchronized Task<Void> fetch(final long cacheExpirationSeconds) {
        if (lastFetched != null
                && System.currentTimeMillis() - lastFetchMillis < cacheExpirationSeconds * 1000) {
            fetched = lastFetched;
            return Tasks.forResult(null);
        }
        final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Properties values = new Properties();
                try (InputStream in = new URL(System.getProperty(SOURCE_PROPERTY)).openStream()) {
                    values.load(in);
                } catch (Exception e) {
                    result.setException(e);
                    return;
                }
                synchronized (FirebaseRemoteConfig.this) {
                    fetched = values;
                    lastFetched = values;
                    lastFetchMillis = System.currentTimeMillis();
                }
                result.setResult(null);
            }
        }).start();
        return result.getTask();
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
