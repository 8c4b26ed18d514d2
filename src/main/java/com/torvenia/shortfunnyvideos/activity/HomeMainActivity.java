/*
 * Hosts the ad list: a FragmentAdData for the stored category fills the activity's whole content
 * area.
 */
package com.torvenia.shortfunnyvideos.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvenia.shortfunnyvideos.fragments.FragmentAdData;
import com.torvenia.shortfunnyvideos.utill.Preference;

/**
 * Home screen: shows the ads of the category that the splash screen stored.
 */
public class HomeMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity keeps its restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content,
                            new FragmentAdData(Preference.getCategoryId(getApplicationContext())))
                    .commit();
        }
    }
}
