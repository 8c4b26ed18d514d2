/*
 * Polling helpers for Robolectric tests whose work ends on other threads. Each round sleeps 10 ms
 * of real time, then advances the paused main looper by 10 ms so posted results can run.
 */
package com.torvenia.shortfunnyvideos;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Runs the main looper while background work (fetches, HTTP calls) finishes. */
public final class Waits {

    public static void until(Callable<Boolean> condition) throws Exception {
        // Gives up after 5 seconds of real time by failing the assertion. The condition is checked
        // before the first sleep, so one that already holds returns at once.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Half a second, for background work that leaves nothing to wait on. */
    public static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }
}
