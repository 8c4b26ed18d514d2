/*
 * Shows a full-screen detail page for one advertised app, built entirely from extras in the
 * launching Intent. Glide loads the banner and logo images, while the title, description, rating
 * and download-count extras fill the text fields and the rating bar. The install button opens the
 * AdLink URL, and a linked caption opens a terms page under the server URL stored in Preference.
 */
package com.torvenia.shortfunnyvideos.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvenia.shortfunnyvideos.R;
import com.torvenia.shortfunnyvideos.utill.Preference;

public class ViewAdActivity extends AppCompatActivity {
    StringBuilder stringBuilder;
    RequestManager requestManager;
    private Boolean isAd = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; together with the fullscreen flag
        // it removes both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_viewad);

        ImageView banner_app, img_logo;
        TextView title, dis, downloadCount;
        FloatingActionButton btnInstall;
        RatingBar ratingBar;
        TextView adsByAppodesk, txtRate;
        banner_app = findViewById(R.id.banner_app);
        img_logo = findViewById(R.id.img_logo);
        title = findViewById(R.id.txt_title);
        dis = findViewById(R.id.txtDisc);
        txtRate = findViewById(R.id.txtRate);
        downloadCount = findViewById(R.id.downloadCount);
        btnInstall = findViewById(R.id.btnInstall);

        ratingBar = findViewById(R.id.ratingBar);
        adsByAppodesk = findViewById(R.id.adsByAppodesk);
        // Defaults to true when the caller passes no isAd extra.
        isAd = getIntent().getBooleanExtra("isAd", true);
        // LinkMovementMethod makes the links inside the HTML from R.string.adfrom respond to taps.
        adsByAppodesk.setMovementMethod(LinkMovementMethod.getInstance());
        adsByAppodesk.setText(Html
                .fromHtml(getResources().getString(R.string.adfrom)));
        adsByAppodesk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The terms page is the stored API base value with terms.html appended directly,
                // so that base must end with a path separator for the page to land beneath it.
                Intent n = new Intent(Intent.ACTION_VIEW, Uri.parse(Preference.getApiWebService(getApplicationContext()) + "terms.html"));
                startActivity(n);
            }
        });
        Log.d("viewadicon", "icon=" + getIntent().getStringExtra("AdLogo"));
        requestManager = Glide.with(getApplicationContext());
        stringBuilder = new StringBuilder();
        stringBuilder.append(getIntent().getStringExtra("AdBigBanner"));

        // The banner is never written to the disk cache, but memory caching stays on; the launcher
        // icon shows while loading and on failure, with a cross-fade to the loaded image.
        requestManager.load(stringBuilder.toString())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)).transition(DrawableTransitionOptions.withCrossFade())
                .into(banner_app);
        requestManager = Glide.with(getApplicationContext());
        String StringAppIcon = getIntent().getStringExtra("AdLogo");
        requestManager.load("" + StringAppIcon)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)).transition(DrawableTransitionOptions.withCrossFade())
                .into(img_logo);
        title.setText(getIntent().getStringExtra("AdTitle"));
        dis.setText(getIntent().getStringExtra("AdDisc"));
        // AdRate is used twice: shown in parentheses, so 4.5 appears as (4.5), and parsed with
        // Float.parseFloat for the rating bar, so it must be a numeric string.
        txtRate.setText("(" + getIntent().getStringExtra("AdRate") + ")");
        downloadCount.setText(getIntent().getStringExtra("AdDownloadCount"));
        ratingBar.setRating(Float.parseFloat(getIntent().getStringExtra("AdRate")));
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdLink is read from the Intent at click time and opened with ACTION_VIEW, so any
                // installed app that handles that URI can respond.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("AdLink"))));


            }
        });
    }
}
