/*
 * Lists the ad entries of one category and opens ViewAdActivity for a tapped entry, sometimes
 * after a full-screen ad. onCreate reads the category from the arguments. onCreateView builds the
 * list, has the shared ApplicationClass create and load its AdMob interstitial, starts a rewarded
 * video load, and sends the category with the stored key and the package name to the server. A
 * successful reply fills adData and installs an adapter whose click handler counts taps in
 * preferences. Even counts try the interstitial first and odd counts open the entry at once.
 */
package com.torvenia.shortfunnyvideos.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.torvenia.shortfunnyvideos.R;
import com.torvenia.shortfunnyvideos.activity.ViewAdActivity;
import com.torvenia.shortfunnyvideos.adapterData.AdAdepter;
import com.torvenia.shortfunnyvideos.application.ApplicationClass;
import com.torvenia.shortfunnyvideos.model.AdModel;
import com.torvenia.shortfunnyvideos.utill.ApiClient;
import com.torvenia.shortfunnyvideos.utill.ApiInterface;
import com.torvenia.shortfunnyvideos.utill.Preference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The category id is set by the constructor and kept in the arguments, so a restored fragment
 * has it too.
 */
@SuppressLint("ValidFragment")
public class FragmentAdData extends Fragment {

    /**
     * The same list object is given to the adapter, so positions from its click callback index
     * straight into it. It is filled only in onResponse.
     */
    private List<AdModel.AdData> adData = new ArrayList<>();
    //Recyler View Object
    private RecyclerView recyclerView;
    // Progress Bar Object
    private ProgressBar pbHeaderProgress;
    //Admob Interstitial Ads Class
    private ApplicationClass admobcatApp;
    //Activity
    private Activity activity;
    //Admob RewardVideo Ads Object
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Filled in onCreate from the "catid" argument and sent as the category in the server request.
     */
    private String catagoryID;
    /**
     * Empty constructor that the framework uses when it recreates the fragment. It sets no
     * arguments itself and relies on the ones saved earlier.
     */
    public FragmentAdData() {
    }

    /**
     * Stores the id under "catid", the key that onCreate reads back.
     */
    @SuppressLint("ValidFragment")
    public FragmentAdData(String catid) {
        Bundle args = new Bundle();
        args.putString("catid", catid);
        setArguments(args);
    }
    //Ad Show Delay (ms)
    private final int AD_SHOW_DELAY = 100;
    //Result Setting Object
    private static final int RESULT_SETTINGS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so catagoryID and activity are set by the time the
        // request and ad calls there use them.
        catagoryID = getArguments().getString("catid");
        //Get Activity
        activity = getActivity();
    }

    /**
     * Load Admob Reward Video Ads
     */
    private void loadRewardedVideoAd() {
        // Needs mRewardedVideoAd to be set first, so it is called only after
        // getRewardedVideoAdInstance.
        mRewardedVideoAd.loadAd(getResources().getString(R.string.admob_witreward_id),
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ad, container, false);

        //Layout Manager recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        //Init Recycler View
        recyclerView = rootView.findViewById(R.id.recycler_view);
        //Init Progress Bar
        pbHeaderProgress = rootView.findViewById(R.id.pbHeaderProgress);

        //Set Layout maneger for recycler view
        recyclerView.setLayoutManager(mLayoutManager);
        //Set Items Animator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //Progressbar Visibility
        pbHeaderProgress.setVisibility(View.VISIBLE);

        //Get Application Class for Interstitial Ads Object
        admobcatApp = (ApplicationClass) activity.getApplication();
        //Create WallAd Ads
        admobcatApp.createWallAd();
        //Request New Interstitial Ads
        admobcatApp.requestNewInterstitial();
        //Init RewardVideo Ads
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        //load RewardVideo Ads
        loadRewardedVideoAd();
        // Every callback is empty, so load results, rewards and closes change nothing here. The
        // listener is set after loadAd has been called, and onDestroyView removes it.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {}

            @Override
            public void onRewardedVideoAdOpened() {}

            @Override
            public void onRewardedVideoStarted() {}

            @Override
            public void onRewardedVideoAdClosed() {}

            @Override
            public void onRewarded(RewardItem rewardItem) {}

            @Override
            public void onRewardedVideoAdLeftApplication() {}

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {}

            @Override
            public void onRewardedVideoCompleted() {}
        });
        //Api calling for Get Data
        ApiClient.getClient(getActivity()).create(ApiInterface.class).getAds(
                Preference.getKey(getActivity()),
                catagoryID,activity.getPackageName(),"10").enqueue(new Callback<AdModel>() {
            @Override
            public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                // A null body, null data or a success value other than 1 leaves the list and
                // adapter as they were. The progress bar is still hidden after this block.
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getSuccess() == 1) {
                        // The adapter gets this same list, so entries added here are the ones it
                        // shows. A rebuilt view asks again, so the old entries go first.
                        adData.clear();
                        adData.addAll(response.body().getData());
                        // A new adapter is installed on every successful response. It wraps
                        // adData, so clearing and refilling the list above is what it displays.
                        recyclerView.setAdapter(new AdAdepter(getActivity(), adData,
                                new AdAdepter.OnItemClickListener() {
                            @Override
                            public void onItemClick(final int position) {
                                // The tap count lives in preferences, not in this fragment, so it
                                // carries across visits and rebuilt views. It is raised by one
                                // before the parity check below.
                                Preference.setHomeInterstial(getContext(),
                                        Preference.getHomeInterstial(getContext())+1);

                                // Example: a stored count of 3 becomes 4, 4 % 2 is 0, so the
                                // delayed ad path runs. The next tap makes it 5, which is odd, so
                                // the entry opens straight away.
                                if (Preference.getHomeInterstial(getContext()) % 2 == 0 &&
                                        Preference.getHomeInterstial(getContext()) != 0){

                                    //Show the interstitial on every second click
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs AD_SHOW_DELAY (100 ms) after the tap, on the
                                            // looper of the thread that handled the click. It
                                            // reads the shared interstitial's state only at that
                                            // moment.
                                            if (admobcatApp.isAdLoaded()) {
                                                admobcatApp.displayLoadedAd();
                                                // The listener is attached right after show(), and
                                                // the entry opens only from onAdClosed. The user
                                                // therefore sees the ad first and lands on the entry
                                                // after dismissing it.
                                                admobcatApp.admobInterstitialAd
                                                        .setAdListener(new AdListener() {
                                                    @Override
                                                    public void onAdClosed() {
                                                        // A shown interstitial cannot be shown again, so a
                                                        // new one is created and loaded for the next even
                                                        // tap. This replaces admobInterstitialAd, and this
                                                        // listener stays with the old object.
                                                        admobcatApp.createWallAd();
                                                        admobcatApp.requestNewInterstitial();
                                                        Intent intent = new Intent(getActivity()
                                                                , ViewAdActivity.class);
                                                        // The id arrives as a string and is parsed here. A
                                                        // value that is not a plain integer throws
                                                        // NumberFormatException before startActivity is
                                                        // reached.
                                                        intent.putExtra("AdID", Integer.parseInt(
                                                                        adData.get(position).getID()));
                                                        // ViewAdActivity receives the entry under these
                                                        // keys. All three branches use the same keys and
                                                        // values, so a change to one must be copied to the
                                                        // other two.
                                                        intent.putExtra("AdLink",
                                                                adData.get(position).getAdLink());
                                                        intent.putExtra("AdTitle",
                                                                adData.get(position).getAdTitle());
                                                        intent.putExtra("AdDisc",
                                                                adData.get(position).getAdDesc());
                                                        intent.putExtra("AdBanner",
                                                                adData.get(position).getAdBanner());
                                                        intent.putExtra("AdLogo",
                                                                adData.get(position).getAdIcon());
                                                        intent.putExtra("AdDownloadCount",
                                                                adData.get(position).getAdDownload());
                                                        intent.putExtra("AdRate",
                                                                adData.get(position).getAdStar());
                                                        intent.putExtra("AdBigBanner",
                                                                adData.get(position).getAdBigBanner());
                                                        startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                // No ad was ready, so a new one is created and
                                                // starts loading, and the entry opens without
                                                // waiting for it.
                                                admobcatApp.createWallAd();
                                                admobcatApp.requestNewInterstitial();
                                                Intent intent = new Intent(getActivity()
                                                        , ViewAdActivity.class);
                                                intent.putExtra("AdID", Integer.parseInt(adData
                                                        .get(position).getID()));
                                                intent.putExtra("AdLink",
                                                        adData.get(position).getAdLink());
                                                intent.putExtra("AdTitle",
                                                        adData.get(position).getAdTitle());
                                                intent.putExtra("AdDisc",
                                                        adData.get(position).getAdDesc());
                                                intent.putExtra("AdBanner",
                                                        adData.get(position).getAdBanner());
                                                intent.putExtra("AdLogo",
                                                        adData.get(position).getAdIcon());
                                                intent.putExtra("AdDownloadCount",
                                                        adData.get(position).getAdDownload());
                                                intent.putExtra("AdRate",
                                                        adData.get(position).getAdStar());
                                                intent.putExtra("AdBigBanner",
                                                        adData.get(position).getAdBigBanner());
                                                startActivity(intent);
                                            }
                                        }
                                    },AD_SHOW_DELAY);
                                }else {
                                    // Odd taps also replace the shared interstitial with a new one
                                    // and start loading it. The ad checked on the next even tap is
                                    // therefore the one requested here or later.
                                    admobcatApp.createWallAd();
                                    admobcatApp.requestNewInterstitial();
                                    // Same extras as the two ad branches above, built from the
                                    // tapped position in adData.
                                    Intent intent = new Intent(getActivity()
                                            , ViewAdActivity.class);
                                    intent.putExtra("AdID", Integer.parseInt(adData
                                            .get(position).getID()));
                                    intent.putExtra("AdLink",
                                            adData.get(position).getAdLink());
                                    intent.putExtra("AdTitle",
                                            adData.get(position).getAdTitle());
                                    intent.putExtra("AdDisc",
                                            adData.get(position).getAdDesc());
                                    intent.putExtra("AdBanner",
                                            adData.get(position).getAdBanner());
                                    intent.putExtra("AdLogo",
                                            adData.get(position).getAdIcon());
                                    intent.putExtra("AdDownloadCount",
                                            adData.get(position).getAdDownload());
                                    intent.putExtra("AdRate",
                                            adData.get(position).getAdStar());
                                    intent.putExtra("AdBigBanner",
                                            adData.get(position).getAdBigBanner());
                                    startActivity(intent);

                                }
                            }
                        }));
                    }
                }
                //Progress Bar Gone
                pbHeaderProgress.setVisibility(View.GONE);
            }
            // On failure nothing is added and the progress bar is hidden.
            @Override
            public void onFailure(Call<AdModel> call, Throwable t) {
                pbHeaderProgress.setVisibility(View.GONE);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // mRewardedVideoAd is assigned in onCreateView, which has run before this for any view
        // being destroyed.
        super.onDestroyView();
        // The rewarded ad instance outlives this fragment, so it must not keep the listener.
        mRewardedVideoAd.setRewardedVideoAdListener(null);
    }
}
