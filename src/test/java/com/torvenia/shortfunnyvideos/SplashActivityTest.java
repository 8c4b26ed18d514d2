/*
 * Checks the splash flow against Remote Config values read from a properties file, which each test
 * writes and points to through a system property. With APP_VERSION 1.0 the settings are stored and
 * home opens one second later. With another version they are stored and a non-cancelable update
 * dialog appears. No network, or a failed fetch, shows a message and a retry button. Tests poll
 * with Waits because the fetch completes off the main thread.
 */
package com.torvenia.shortfunnyvideos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvenia.shortfunnyvideos.activity.HomeMainActivity;
import com.torvenia.shortfunnyvideos.activity.SplashActivity;
import com.torvenia.shortfunnyvideos.utill.Preference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    private void serveSettings(String appVersion) throws Exception {
        File file = folder.newFile("settings.properties");
        try (Writer out = new FileWriter(file)) {
            out.write("API_URL=http://localhost/api/\nAD_API_URL=http://localhost/ads/\nKEY=k1\n"
                    + "CAT_ID=7\nCAT_POSTION=2\nAPP_VERSION=" + appVersion + "\n");
        }
        // The Remote Config on the test path reads the file named here. The property is set before
        // the activity is built, so its fetch sees this file.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, file.toURI().toString());
    }

    /**
     * The check passes for Waits.until once the splash status text equals the given text exactly.
     */
    private Callable<Boolean> shows(final SplashActivity splash, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(status(splash));
            }
        };
    }

    private static String status(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString();
    }

    /**
     * All five values must be copied from the fetched config into Preference, whichever way the
     * version check goes.
     */
    private void assertSettingsStored() {
        assertEquals("http://localhost/api/", Preference.getApiWebService(context));
        assertEquals("http://localhost/ads/", Preference.getAdApi(context));
        assertEquals("k1", Preference.getKey(context));
        assertEquals("7", Preference.getCategoryId(context));
        assertEquals("2", Preference.getCategoryPosition(context));
    }

    private void assertStarted(Class<?> activity) {
        // Pops the next recorded activity start, so a second call would see the start after it.
        assertEquals(activity.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private void setConnected(boolean connected) {
        // Both Wi-Fi and mobile are set the same way, so whichever network the splash checks gives
        // the same answer.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                            connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                            type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void sameVersionStoresSettingsAndOpensHomeAfterOneSecond() throws Exception {
        serveSettings("1.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // "Starting app.." appears once the settings are stored, but home has not started yet.
        Waits.until(shows(splash, "Starting app.."));
        assertSettingsStored();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main clock by one second fires the delayed start of home, after which the
        // splash finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertStarted(HomeMainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherVersionStoresSettingsAndAsksToUpdate() throws Exception {
        serveSettings("1.1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        assertSettingsStored();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable: back or a tap outside cannot dismiss the dialog, so one of its two
        // buttons has to be used.
        assertFalse(shadowOf(dialog).isCancelable());
        // Waits until the dialog's Lottie view has a loaded composition before its buttons are
        // clicked.
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((LottieAnimationView) dialog.findViewById(R.id.animation_view)).getComposition() != null;
            }
        });

        // Yes opens this package's store page by a plain http URL and leaves the splash open, so
        // No can still be tested below.
        dialog.findViewById(R.id.btnYes).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.torvenia.shortfunnyvideos",
                store.getDataString());
        assertFalse(splash.isFinishing());

        // No finishes the splash and goes on to home, just as a matching version does.
        dialog.findViewById(R.id.btnNo).performClick();
        assertTrue(splash.isFinishing());
        assertStarted(HomeMainActivity.class);
    }

    @Test
    public void withoutNetworkOffersRetryWhichFetchesOnceConnected() throws Exception {
        serveSettings("1.0");
        // The network state is set before the activity is built, so the very first check sees no
        // connection.
        setConnected(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test matches only the start of the status text, so it has no exact text to wait for
        // and settles for a fixed time instead.
        Waits.settle();
        assertTrue(status(splash).startsWith("No internet connection!"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_retry).getVisibility());
        // Nothing is fetched or stored while offline, so the key is still null.
        assertNull(Preference.getKey(context));

        setConnected(true);
        splash.findViewById(R.id.btn_retry).performClick();
        // Retry hides its own button at once.
        assertEquals(View.GONE, splash.findViewById(R.id.btn_retry).getVisibility());
        Waits.until(shows(splash, "Starting app.."));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertStarted(HomeMainActivity.class);
    }

    @Test
    public void failedFetchOffersRetry() throws Exception {
        // Pointing the source at a file that does not exist makes the fetch fail.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY,
                new File(folder.getRoot(), "missing.properties").toURI().toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Waits.settle();
        assertEquals("Connectivity issue with server please try again after some time", status(splash));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_retry).getVisibility());
        // A failed fetch shows no dialog and starts nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
