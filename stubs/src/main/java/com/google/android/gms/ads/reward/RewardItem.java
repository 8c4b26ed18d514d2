/*
 * Stand-in for AdMob's RewardItem (not served by any registry here): no ad network is here,
 * so no ad ever loads.
 */
package com.google.android.gms.ads.reward;

/**
 * Declares neither getType nor getAmount, both of which AdMob's RewardItem has.
 */
public interface RewardItem {
}
