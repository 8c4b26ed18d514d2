/*
 * Firebase service called when the instance token is refreshed. It fetches the new token and logs
 * only whether one was received.
 */
package com.torvenia.shortfunnyvideos.utill;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Logs "received" or "null" and never the token itself.
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "null"));
    }


}
