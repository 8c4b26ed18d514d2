/*
 * Shows a full-screen splash while it fetches remote settings from Firebase Remote Config, then
 * either opens HomeMainActivity or asks the user to update. Connectivity is checked through
 * Config.isConnected before the fetch and again inside the fetch callback. Each failure path goes
 * through noNetConnection, which hides the animation and shows the retry button, and
 * RetryClickListener starts the same fetch again. A successful fetch stores the server URL,
 * category, ad URL and key values through Preference, then compares the installed versionName with
 * the remote APP_VERSION: equal strings lead to a delayed launch of the main screen, different
 * ones to the update dialog. The status TextView is rewritten at each stage to show progress.
 */
package com.torvenia.shortfunnyvideos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torvenia.shortfunnyvideos.R;
import com.torvenia.shortfunnyvideos.utill.Config;
import com.torvenia.shortfunnyvideos.utill.Preference;

public class SplashActivity extends Activity implements Runnable {

    /**
     * Keys read from Remote Config; each value fetched under them is copied into Preference,
     * either by setLinks or by the update branch of the fetch callback.
     */
    private static final String CATEGORY_ID = "CAT_ID";
    private static final String CATEGORY_POSITION = "CAT_POSTION";
    private static final String SERVER_URL = "API_URL";
    private static final String AD_API_URL = "AD_API_URL";
    private static final String KEY = "KEY";
    private static final String APP_VERSION = "APP_VERSION";
    private LottieAnimationView animation_view;
    /**
     * versionName of the installed package, set in onCreate and compared as text with the remote
     * APP_VERSION value.
     */
    private String appVersion;
    private String latestVersion = "1";
    private FirebaseRemoteConfig myFirebaseRemoteConfig;
    private TextView txtSplashProgress;
    private Button btnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        int currentapiVersion = Build.VERSION.SDK_INT;
        PackageInfo pInfo = null;
        try {
            // Flags 0 asks for only the basic package info, which already includes versionName.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersion = pInfo.versionName;

        // Firebase is initialized here, before getfromRemoteData calls
        // FirebaseRemoteConfig.getInstance() further down in this method.
        FirebaseApp.initializeApp(getApplicationContext());
        // The navigation-bar hiding below runs only on KitKat (API 19) and newer.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );


            final View decorView = getWindow().getDecorView();
            // Hide the navigation bar again whenever the system shows it
            decorView
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {

                            // Only the SYSTEM_UI_FLAG_FULLSCREEN bit of the reported visibility is
                            // tested; whenever it is clear, the hide-navigation flag is set again.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                );
                            }
                        }
                    });
        }

        animation_view = findViewById(R.id.animation_view);
        txtSplashProgress = findViewById(R.id.wittxt_splash_progress);
        btnRetry = findViewById(R.id.btn_retry);
        // The retry listener below is attached in both branches, so the button works whether or
        // not this first attempt started a fetch.
        if (Config.isConnected(getApplicationContext())) {

            getfromRemoteData();
            // Runs right after the fetch is started and before its callback, so the animation
            // shows and retry stays hidden while the request is in flight.
            networkcheckAvailable();
        } else {

            noNetConnection("No internet connection! Please connect your device with internet and retry.");


        }
        btnRetry.setOnClickListener(new RetryClickListener());
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Busy state: animation visible, retry hidden; the progress text is left unchanged.
     */
    private void networkcheckAvailable() {
        animation_view.setVisibility(View.VISIBLE);


        btnRetry.setVisibility(View.GONE);
    }

    /**
     * Error state shared by every failure path: the message replaces the progress text and the
     * retry button becomes the way to try again.
     */
    private void noNetConnection(String s) {
        animation_view.setVisibility(View.GONE);
        txtSplashProgress.setText(s);

        btnRetry.setVisibility(View.VISIBLE);
    }


    /**
     * Called only from setLinks; it rechecks connectivity and shows either the busy state or the
     * no-internet message.
     */
    private void getData() {
        if (Config.isConnected(getApplicationContext())) {
            setMsgToTextview("connecting to server..");
            networkcheckAvailable();
        } else {

            noNetConnection("No internet connection! Please connect your device with internet and retry.");
        }
    }


    /**
     * Posts NavigateRunnable on a Handler bound to the calling thread's looper, so the main screen
     * opens about 1000 ms later while Starting app.. stays on screen.
     */
    private void navigateToMain() {

        setMsgToTextview("Starting app..");

        new Handler().postDelayed(new NavigateRunnable(), 1000);

    }

    private void getfromRemoteData() {
        setMsgToTextview("fetching data from server..");
        myFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is switched off here, so the check below sees it off and cacheExpiration
        // stays 60 * 15 = 900 seconds; a fetch within 15 minutes of the last one may be answered
        // from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        myFirebaseRemoteConfig.setConfigSettings(configSettings);
        long cacheExpiration = 60 * 15;
        if (myFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        myFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        // Only a successful fetch moves on. On failure the retry button shows.
                        if (task.isSuccessful()) {
                            // Fetched values only become visible to getString after
                            // activateFetched, so the reads below must come after this call.
                            myFirebaseRemoteConfig.activateFetched();


                            String category_id = myFirebaseRemoteConfig.getString(CATEGORY_ID);
                            String category_position = myFirebaseRemoteConfig.getString(CATEGORY_POSITION);
                            String server_url = myFirebaseRemoteConfig.getString(SERVER_URL);
                            String ad_api_url = myFirebaseRemoteConfig.getString(AD_API_URL);
                            String key = myFirebaseRemoteConfig.getString(KEY);
                            String server_app_version = myFirebaseRemoteConfig.getString(APP_VERSION);
                            // Connectivity is checked again because it may have dropped while the
                            // fetch was running.
                            if (Config.isConnected(getApplicationContext())) {
                                networkcheckAvailable();
                                if (server_app_version != null) {
                                    // The comparison is plain text ignoring case, not numeric:
                                    // installed 1.2 against remote 1.3 shows the update dialog,
                                    // and so would remote 1.1; only an exact match such as 1.2 and
                                    // 1.2 goes on to the main screen.
                                    if (!appVersion.equalsIgnoreCase(server_app_version)) {
                                        // The values are stored before the dialog opens, so they
                                        // are already in Preference if the user picks No and
                                        // continues to HomeMainActivity.
                                        Preference.setApiWebService(
                                                getApplicationContext(),
                                                server_url);
                                        Preference
                                                .setCategoryId(getApplicationContext(),
                                                        category_id);

                                        Preference
                                                .setCategoryPosition(getApplicationContext(),
                                                        category_position);
                                        Preference
                                                .setAdApi(getApplicationContext(),
                                                        ad_api_url);
                                        Preference
                                                .setKey(getApplicationContext(),
                                                        key);


                                        showDialog();
                                    } else {
                                        // setLinks stores the same values and shows connecting to
                                        // server.., then navigateToMain replaces that text with
                                        // Starting app.. and schedules the launch.
                                        setLinks(category_id, category_position, server_url, ad_api_url, key);
                                        navigateToMain();
                                    }


                                }

                            } else {
                                noNetConnection("Connectivity issue with server please try again after some time");
                            }


                        } else {
                            // A failed fetch ends in the same error state, from which the retry
                            // button runs getfromRemoteData again.
                            noNetConnection("Connectivity issue with server please try again after some time");
                        }

                    }
                });

    }

    /**
     * Writes the five remote values to Preference, then getData rechecks the connection and
     * updates the progress state.
     */
    private void setLinks(String category_id, String category_position, String server_url, String ad_api_url, String key) {

        setMsgToTextview("setting up remote server data..");

        Preference.setApiWebService(
                getApplicationContext(),
                server_url);
        Preference
                .setCategoryId(getApplicationContext(),
                        category_id);

        Preference
                .setCategoryPosition(getApplicationContext(),
                        category_position);
        Preference
                .setAdApi(getApplicationContext(),
                        ad_api_url);
        Preference
                .setKey(getApplicationContext(),
                        key);
        getData();
    }

    private void showDialog() {
        // Not cancelable, so back or a tap outside does not dismiss it; the user has to choose one
        // of the two buttons.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_updates_dialog);
        dialog.setCancelable(false);

        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);

        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.animation_view);
        // update.json is loaded as a Lottie animation asset and loops for as long as the dialog is
        // shown.
        lottieAnimationView.setAnimation("update.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        btnYes.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Opens the store listing for this app's own package name; the dialog and the
                // splash stay behind it, so coming back shows the dialog again.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going on without updating closes the splash and opens HomeMainActivity, the same
                // target that NavigateRunnable opens.
                finish();
                startActivity(new Intent(SplashActivity.this, HomeMainActivity.class));
            }
        });

        // Copies the dialog window's current attributes and changes only the width to full screen;
        // the copy is applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }


    @Override
    public void run() {
    }

    private void setMsgToTextview(String msg) {
        txtSplashProgress.setText(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Run by navigateToMain through the Handler; finish removes the splash, so pressing back on
     * the main screen does not return here.
     */
    class NavigateRunnable implements Runnable {

        @Override
        public void run() {
            startActivity(new Intent(getApplicationContext(),
                    HomeMainActivity.class));
            finish();
        }
    }

    /**
     * Repeats the startup branch of onCreate: a fresh fetch when connected, otherwise the
     * no-internet message again.
     */
    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (Config.isConnected(getApplicationContext())) {
                getfromRemoteData();
                networkcheckAvailable();
            } else {
                noNetConnection("No internet connection! Please connect your device with internet and retry.");
            }
        }
    }
}
