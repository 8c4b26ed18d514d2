/*
 * Robolectric checks of app parts that have no screen of their own. They cover the application's
 * tracker and interstitial calls, the notification service, the token-refresh log, the copy of the
 * bundled database, and the Retrofit call for ad types. The AdMob classes on the test path never
 * load an ad, so the interstitial test only shows that the calls run without error.
 */
package com.torvenia.shortfunnyvideos;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.torvenia.shortfunnyvideos.activity.HomeMainActivity;
import com.torvenia.shortfunnyvideos.application.ApplicationClass;
import com.torvenia.shortfunnyvideos.model.AdDataType;
import com.torvenia.shortfunnyvideos.utill.ApiClient;
import com.torvenia.shortfunnyvideos.utill.ApiInterface;
import com.torvenia.shortfunnyvideos.utill.DBAdapter;
import com.torvenia.shortfunnyvideos.utill.MyFirebaseInstanceIDService;
import com.torvenia.shortfunnyvideos.utill.NotificationService;
import com.torvenia.shortfunnyvideos.utill.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    /**
     * The Robolectric application is the app's ApplicationClass, which the first test casts it to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void applicationKeepsOneTrackerAndRunsTheAdMobInterstitial() {
        ApplicationClass app = (ApplicationClass) context;
        assertNotNull(app.getGoogleAnalyticsTracker());
        // The tracker is made once and the same object comes back on later calls.
        assertSame(app.getGoogleAnalyticsTracker(), app.getGoogleAnalyticsTracker());

        app.createWallAd();
        app.requestNewInterstitial();
        // No ad ever loads here, so this stays false, and the next call shows that displayLoadedAd
        // returns without error when nothing is loaded.
        assertFalse(app.isAdLoaded());
        app.displayLoadedAd();
    }

    @Test
    public void eachStartPostsTheOneNotificationThatOpensHome() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is started twice, with ids 1 and 2, yet exactly one notification must
        // remain. That holds only if both starts post under the same notification id, so the
        // second replaces the first.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).startCommand(0, 2);

        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        // Auto-cancel means a tap on the notification dismisses it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        // The PendingIntent's saved intent must target HomeMainActivity.
        assertEquals(HomeMainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenRefreshLogsThatATokenArrived() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        // The logged message carries no token value, only the fact that one arrived.
        assertEquals("Refreshed token: received",
                ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }

    @Test
    public void prebuiltDatabaseIsCopiedOnceAndOpened() throws Exception {
        byte[] asset;
        // The asset is read first so the copy can be compared with it byte for byte.
        try (InputStream in = context.getAssets().open("funnyvideos.db")) {
            asset = in.readAllBytes();
        }
        DBAdapter db = new DBAdapter(context);
        db.createDataBase();
        // The copy is expected in the app's databases folder under the asset's own name.
        File copy = new File(context.getApplicationInfo().dataDir + "/databases/funnyvideos.db");
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));
        db.openDataBase();
        db.close();

        // The copy is overwritten, then a new adapter's createDataBase runs. This checks that an
        // existing file is kept, not copied over again.
        Files.write(copy.toPath(), "kept".getBytes());
        new DBAdapter(context).createDataBase();
        assertArrayEquals("kept".getBytes(), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void adTypesComeFromTheAdServer() throws Exception {
        MockWebServer server = new MockWebServer();
        // TypeID and TypeOrder arrive as JSON strings and are read back as strings, while success
        // is read as the number 1.
        server.enqueue(new MockResponse().setBody("{\"success\":1,\"count\":1,\"adstypedata\":"
                + "[{\"TypeID\":\"7\",\"TypeName\":\"Games\",\"TypeOrder\":\"1\"}]}"));
        server.start();
        // server.url("/") ends in a slash, as Retrofit's baseUrl requires.
        Preference.setAdApi(context, server.url("/").toString());

        AdDataType types = ApiClient.getClient(context).create(ApiInterface.class)
                .GetAdsType("k1", "com.torvenia.shortfunnyvideos").execute().body();
        // GetAdsType posts a form-encoded body with key first, then package.
        assertEquals("key=k1&package=com.torvenia.shortfunnyvideos",
                server.takeRequest().getBody().readUtf8());
        assertEquals(1, types.getSuccess());
        AdDataType.AdTypeData games = types.getData().get(0);
        assertEquals("7", games.getTypeID());
        assertEquals("Games", games.getTypeName());
        assertEquals("1", games.getTypeOrder());
        server.shutdown();
    }
}
