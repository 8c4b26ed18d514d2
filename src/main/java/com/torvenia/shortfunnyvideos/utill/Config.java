/*
 * Shared constants for topics, categories, broadcasts, notification IDs and preferences, plus a
 * helper that reports network connectivity.
 */
package com.torvenia.shortfunnyvideos.utill;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Config {

    public static final String TOPIC_GLOBAL = "global";

    /**
     * Both category values are strings, so callers that need numbers must parse them.
     */
    public static final String CATEGORY_ID="6";
    public static final String CATEGORY_POSITION="1";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";

    // true if either the wifi or the mobile network is connected
    public static boolean isConnected(Context context)
    {
        // getSystemService can return null. Each lookup below is guarded, so a null service makes
        // the method return false.
        ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork=null;
        if (cm != null) {
            wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }
        NetworkInfo mobileNetwork=null;
        if (cm != null) {
            mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        // Wi-Fi is checked before mobile data, but either one being connected returns true. With
        // neither network connected, or neither reported, the result is false.
        if (wifiNetwork != null && wifiNetwork.isConnected())
        {
            return true;
        }

        if (mobileNetwork != null && mobileNetwork.isConnected())
        {
            return true;
        }
        return false;
    }
}
