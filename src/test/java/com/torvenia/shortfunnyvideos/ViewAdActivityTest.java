/*
 * Opens ViewAdActivity with the same extras the home list sends for one ad, then checks the detail
 * screen. It covers the text fields, the rating, both images, the install button and the terms
 * link. The terms address is built from the API web service URL stored in Preference, not from the
 * extras.
 */
package com.torvenia.shortfunnyvideos;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvenia.shortfunnyvideos.activity.ViewAdActivity;
import com.torvenia.shortfunnyvideos.utill.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewAdActivityTest {

    private static String text(ViewAdActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAdAndOpensItsLinkAndTheTerms() throws Exception {
        // The terms link is this base with terms.html appended, so the stored base needs its
        // trailing slash.
        Preference.setApiWebService(RuntimeEnvironment.getApplication(), "http://localhost/api/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAdActivity.class)
                .putExtra("AdID", 12).putExtra("AdLink", "market://details?id=com.example.racer")
                .putExtra("AdTitle", "Racer").putExtra("AdDisc", "Race at night")
                .putExtra("AdBanner", "http://localhost/b.png").putExtra("AdLogo", "http://localhost/l.png")
                .putExtra("AdDownloadCount", "50K+").putExtra("AdRate", "4.5")
                .putExtra("AdBigBanner", "http://localhost/bb.png");
        ViewAdActivity screen = Robolectric.buildActivity(ViewAdActivity.class, intent).setup().get();
        // Gives the image loads time to finish so both ImageViews have a drawable.
        Waits.settle();

        assertEquals("Racer", text(screen, R.id.txt_title));
        assertEquals("Race at night", text(screen, R.id.txtDisc));
        // AdRate is shown wrapped in parentheses and is also parsed as a float for the RatingBar,
        // so "4.5" gives 4.5 stars.
        assertEquals("(4.5)", text(screen, R.id.txtRate));
        assertEquals("50K+", text(screen, R.id.downloadCount));
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertNotNull(((ImageView) screen.findViewById(R.id.banner_app)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.img_logo)).getDrawable());

        // Install opens AdLink unchanged with ACTION_VIEW.
        screen.findViewById(R.id.btnInstall).performClick();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("market://details?id=com.example.racer", install.getDataString());

        screen.findViewById(R.id.adsByAppodesk).performClick();
        assertEquals("http://localhost/api/terms.html", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
