/*
 * Stand-in for AdMob's RewardedVideoAd (not served by any registry here): no ad network is here,
 * so no ad ever loads.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    /**
     * Loads nothing, so the listener is never called, unlike AdMob.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }
}
