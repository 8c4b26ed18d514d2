/*
 * Stand-in for AdMob's MobileAds (not served by any registry here): no ad network is here,
 * so no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new object on every call, whereas AdMob hands back one shared instance.
        return new RewardedVideoAd();
    }
}
