/*
 * Builds a fresh Gson-converting Retrofit on every call, using the ad API address stored in
 * Preference at that moment. Retrofit rejects a base address that does not end in a slash.
 */
package com.torvenia.shortfunnyvideos.utill;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the ad API address that the splash screen stored.
 */
public class ApiClient {

    public static Retrofit getClient(Context context) {
        return new Retrofit.Builder()
                .baseUrl(Preference.getAdApi(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
