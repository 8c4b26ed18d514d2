/*
 * Stores app settings, counters and API endpoints as key/value pairs in one private
 * SharedPreferences file named "FunApps_Pref". Static getter and setter pairs each reopen that
 * file by name. A setter and its getter meet only through the same key string, so renaming the key
 * on one side silently breaks the pair. String keys that were never set read back as null, except
 * OrderBy, and int keys that were never set read back as 0.
 */
package com.torvenia.shortfunnyvideos.utill;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class Preference {


    /**
     * Returns null until setCategoryId has stored a value, so callers must handle a missing
     * category.
     */
    public static String getCategoryId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getString("Category", null);

    }

    /**
     * The position is kept as a String, not an int; it holds whatever text setCategoryPosition was
     * given.
     */
    public static String getCategoryPosition(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getString("positionCategory", null);
    }

    /**
     * The orderby argument is only a fallback, returned when no OrderBy value is stored; with
     * nothing saved, getOrderBy(ctx, "latest") returns "latest", and after setOrderBy(ctx,
     * "views") it returns "views".
     */
    public static String getOrderBy(Context context, String orderby) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getString("OrderBy", orderby);
    }

    public static int getInterstitialCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getInt("IntCount", 0);
    }

    public static int getShareRateCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getInt("ShareRateCount", 0);
    }

    /**
     * Int values default to 0 when absent, so a stored 0 cannot be told apart from a value that
     * was never set.
     */
    public static int getMainBannerAdtype(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getInt("MainBannerAdtype", 0);
    }

    public static int getHomeInterstial(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getInt("HomeInterstial", 0);
    }

    public static int getFbInterstial(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getInt("FbInterstial", 0);
    }

    public static String getKey(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getString("Key", null);
    }

    public static String getVideoID(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getString("VideoID", null);
    }

    public static String getAdApi(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        return pref.getString("AdApi", null);
    }

    public static String getApiWebService(Context context) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        // The stored key "VideoeWebService" does not match the method name; setApiWebService
        // writes the same key, so both must change together.
        return pref.getString("VideoeWebService", null);
    }

    public static void setCategoryId(Context context, String categoryId) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Category", categoryId);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getter called right after sees the new value before the write finishes.
        editor.apply();
    }

    public static void setCategoryPosition(Context context, String position) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("positionCategory", position);
        editor.apply();
    }

    public static void setOrderBy(Context context, String orderby) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("OrderBy", orderby);
        // Passing null here removes OrderBy, after which getOrderBy returns its fallback argument
        // again.
        editor.apply();
    }

    public static void setInterstitialCount(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("IntCount", value);
        editor.apply();
    }

    public static void setShareRateCount(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("ShareRateCount", value);
        editor.apply();
    }

    public static void setKey(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("Key", key);
        editor.apply();
    }

    public static void setMainBannerAdtype(Context context, int adtype) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("MainBannerAdtype", adtype);
        editor.apply();
    }

    public static void setHomeInterstial(Context context, int adtype) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("HomeInterstial", adtype);
        editor.apply();
    }



    public static void setAdApi(Context context, String adApi) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("AdApi", adApi);
        editor.apply();
    }

    public static void setApiWebService(Context context, String webservice) {
        SharedPreferences pref = context.getSharedPreferences("FunApps_Pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("VideoeWebService", webservice);
        editor.apply();

    }
}
