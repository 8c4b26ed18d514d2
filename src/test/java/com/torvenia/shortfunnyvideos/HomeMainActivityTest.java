/*
 * Drives HomeMainActivity against a local MockWebServer. Before each test, the server's address,
 * key k1 and category 7 are stored in Preference, and each test then queues the JSON answers it
 * needs. Opening the screen waits until the fragment hides its progress bar, which happens both
 * after a list arrives and after a failure. The tests cover the request sent, unsuccessful and
 * failed answers, view rebuilds that refetch without duplicating rows, and taps that count toward
 * the interstitial.
 */
package com.torvenia.shortfunnyvideos;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvenia.shortfunnyvideos.activity.HomeMainActivity;
import com.torvenia.shortfunnyvideos.activity.ViewAdActivity;
import com.torvenia.shortfunnyvideos.utill.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {

    /**
     * Two ads of type 7, with every field a JSON string, ID and AdStar included. The tap test
     * checks the extras of the second ad, Racer (ID 12).
     */
    private static final String ADS = "{\"success\":1,\"count\":2,\"adsdata\":["
            + "{\"ID\":\"11\",\"AdTypeID\":\"7\",\"AdTitle\":\"Puzzle\",\"AdDesc\":\"Slide tiles\","
            + "\"AdIcon\":\"i11\",\"AdBanner\":\"b11\",\"AdBigBanner\":\"bb11\",\"AdLink\":\"market://p\","
            + "\"AdStar\":\"4.5\",\"AdDownload\":\"10K+\"},"
            + "{\"ID\":\"12\",\"AdTypeID\":\"7\",\"AdTitle\":\"Racer\",\"AdDesc\":\"Race\","
            + "\"AdIcon\":\"i12\",\"AdBanner\":\"b12\",\"AdBigBanner\":\"bb12\",\"AdLink\":\"market://r\","
            + "\"AdStar\":\"4.0\",\"AdDownload\":\"50K+\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void storeSettings() throws Exception {
        server.start();
        Preference.setAdApi(context, server.url("/").toString());
        Preference.setKey(context, "k1");
        // Category 7 is what HomeMainActivity hands to the fragment and what the request's adType
        // must carry.
        Preference.setCategoryId(context, "7");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private HomeMainActivity openHomeAndWait() throws Exception {
        // setup runs create, start and resume before the wait for the list begins.
        return waitForList(Robolectric.buildActivity(HomeMainActivity.class).setup().get());
    }

    private static HomeMainActivity waitForList(final HomeMainActivity home) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bar turning GONE is the only sign waited on that the fragment's call has
                // ended. It is hidden on success and on failure alike, which the second test
                // relies on.
                return home.findViewById(R.id.pbHeaderProgress).getVisibility() == View.GONE;
            }
        });
        return home;
    }

    private static RecyclerView list(HomeMainActivity home) {
        return home.findViewById(R.id.recycler_view);
    }

    @Test
    public void listsTheStoredCategoryFromTheAdServer() throws Exception {
        server.enqueue(new MockResponse().setBody(ADS));
        HomeMainActivity home = openHomeAndWait();

        RecordedRequest request = server.takeRequest();
        assertEquals("/AdsData/getAds", request.getPath());
        // Form-encoded in this order: key, adType, package and a fixed limit of 10.
        assertEquals("key=k1&adType=7&package=com.torvenia.shortfunnyvideos&limit=10",
                request.getBody().readUtf8());
        assertEquals(2, list(home).getAdapter().getItemCount());
        // Runs pending main-thread work so the rows get laid out and a view holder exists for
        // position 1.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Racer", ((TextView) list(home).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void unsuccessfulAnswerOrFailedCallListsNothingAndEndsProgress() throws Exception {
        // An answer with success 0 and no adsdata leaves the list with no adapter at all, rather
        // than an empty one.
        server.enqueue(new MockResponse().setBody("{\"success\":0,\"count\":0}"));
        assertNull(list(openHomeAndWait()).getAdapter());

        // With the server stopped the call fails, and again no adapter is set.
        server.shutdown();
        assertNull(list(openHomeAndWait()).getAdapter());
    }

    @Test
    public void rebuiltListKeepsItsCategoryAndShowsEachAdOnce() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody(ADS));
        }
        ActivityController<HomeMainActivity> controller =
                Robolectric.buildActivity(HomeMainActivity.class).setup();
        FragmentManager fragments = waitForList(controller.get()).getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(android.R.id.content);
        // Detaching and reattaching rebuilds the fragment's view, which fetches again and consumes
        // the second queued answer. A count of 2, not 4, shows the new rows are not added to the
        // first fetch's rows.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        assertEquals(2, list(waitForList(controller.get())).getAdapter().getItemCount());

        // The stored category is changed before recreate to check that the restored fragment keeps
        // 7 instead of reading 8.
        Preference.setCategoryId(context, "8");
        controller.recreate();
        assertEquals(2, list(waitForList(controller.get())).getAdapter().getItemCount());
        // The first two requests are skipped. The third comes from the recreated activity and must
        // still ask for adType 7.
        server.takeRequest();
        server.takeRequest();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("&adType=7&"));
        // Exactly three requests, one per view build, with no extra fetch.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void tapsCountUpAndOpenTheAdAtOnceOrAfterTheInterstitialTry() throws Exception {
        server.enqueue(new MockResponse().setBody(ADS));
        HomeMainActivity home = openHomeAndWait();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // First tap, count 1: the detail screen opens at once with the tapped ad's fields as
        // extras. The description travels as AdDisc, the icon as AdLogo and the ID as an int.
        list(home).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, Preference.getHomeInterstial(context));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewAdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("AdID", 0));
        assertEquals("market://r", detail.getStringExtra("AdLink"));
        assertEquals("Racer", detail.getStringExtra("AdTitle"));
        assertEquals("Race", detail.getStringExtra("AdDisc"));
        assertEquals("b12", detail.getStringExtra("AdBanner"));
        assertEquals("i12", detail.getStringExtra("AdLogo"));
        assertEquals("50K+", detail.getStringExtra("AdDownloadCount"));
        assertEquals("4.0", detail.getStringExtra("AdRate"));
        assertEquals("bb12", detail.getStringExtra("AdBigBanner"));

        // Second tap, count 2: nothing starts immediately. The Puzzle detail opens only after
        // queued main-thread work runs, which is the deferred path the test name ties to the
        // interstitial attempt.
        list(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, Preference.getHomeInterstial(context));
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Puzzle", shadowOf(home).getNextStartedActivity().getStringExtra("AdTitle"));
    }
}
