/*
 * Builds MainActivity directly under three billing states set through ReactiveBilling's test
 * hooks. Each test checks the ad banner, and the unpaid case also uses the remove-ads menu item.
 * The unpaid and failing cases wait for messages in log, inherited from AppTest.
 */
package com.belmera.trumptweets.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belmera.trumptweets.R;
import com.facebook.ads.AdView;
import com.github.lukaspili.reactivebilling.ReactiveBilling;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the banner follows what the billing stand-in reports; the menu item starts the purchase. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {

    /**
     * Built without the splash launch or an intent.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void unpaidShowsBannerAndMenuStartsPurchase() throws Exception {
        MainActivity main = start();
        AdView ad = main.findViewById(R.id.adView);
        // The banner fills after the activity starts; its first child is a TextView reading Ad.
        runUntil(() -> ad.getChildCount() > 0);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_remove_ads, 0);
        runUntil(() -> log.contains("Started purchase flow"));
        assertTrue(log.contains("Started purchase flow"));
    }

    @Test
    public void ownedRemovesBanner() throws Exception {
        // With the no-ads item owned before start, the activity removes the AdView from the
        // hierarchy instead of just hiding it.
        ReactiveBilling.setOwnedForTest("com.belmera.iab.noads");
        MainActivity main = start();
        runUntil(() -> main.findViewById(R.id.adView) == null);
        assertNull(main.findViewById(R.id.adView));
    }

    @Test
    public void failedQueryKeepsBannerHidden() throws Exception {
        // A failing billing query logs a failure and leaves the banner GONE and empty.
        ReactiveBilling.setFailingForTest(true);
        MainActivity main = start();
        runUntil(() -> log.contains("Purchase request failed"));
        assertTrue(log.contains("Purchase request failed"));
        AdView ad = main.findViewById(R.id.adView);
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }
}
