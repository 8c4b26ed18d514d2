/*
 * Stand-in for AdMob's AdListener (not served by any registry here): no ad network is here,
 * so no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
