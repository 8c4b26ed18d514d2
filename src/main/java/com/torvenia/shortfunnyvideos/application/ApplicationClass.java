/*
 * Holds ad and analytics state for the whole app: one AdMob interstitial and one Facebook
 * interstitial that every screen shares through this Application object, plus the analytics
 * tracker set up at start. createWallAd must run before requestNewInterstitial, isAdLoaded or
 * displayLoadedAd, because each of them uses the field it assigns. In the same way,
 * requestNewFbInterstitial must run before isFbAdLoaded or showFbInterstitial. onCreate stores the
 * instance that getInstance returns and initialises the trackers.
 */
package com.torvenia.shortfunnyvideos.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.torvenia.shortfunnyvideos.R;
import com.torvenia.shortfunnyvideos.utill.AnalyticsTrackers;

public class ApplicationClass extends Application {

    /**
     * Public so screens can attach their own listener. Each createWallAd call replaces it, and a
     * listener set on the earlier object stays on that object.
     */
    public InterstitialAd admobInterstitialAd;
    public com.facebook.ads.InterstitialAd interstitialAd;
    private static ApplicationClass mInstance;

    public void createWallAd() {
        admobInterstitialAd = new InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_admob_unit_id));
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        admobInterstitialAd.loadAd(adRequest);
    }

    public boolean isAdLoaded() {
        if (admobInterstitialAd.isLoaded()) {
            return true;
        } else {
            return false;
        }
    }

    public void displayLoadedAd() {
        admobInterstitialAd.show();
    }

    public void requestNewFbInterstitial(){
         // Builds a new Facebook ad object on each call and starts loading it, replacing any
         // earlier one.
         interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.facebook_interstial));
         interstitialAd.loadAd();
    }

    public boolean isFbAdLoaded(){
        return (interstitialAd.isAdLoaded());
    }
    public void showFbInterstitial(){
        interstitialAd.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files are installed before onCreate or any
        // other app code needs their classes.
        MultiDex.install(this);
    }

    public static synchronized ApplicationClass getInstance() {
        return mInstance;
    }

    public synchronized Tracker getGoogleAnalyticsTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
    }
}
