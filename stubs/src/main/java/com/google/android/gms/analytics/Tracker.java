/*
 * Stand-in for Google Analytics' Tracker (not served by any registry here): sends nothing.
 */
package com.google.android.gms.analytics;

public class Tracker {

    /**
     * Keeps no id and has no send methods, unlike the analytics Tracker.
     */
    Tracker(String trackingId) {
    }
}
