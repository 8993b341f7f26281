/*
 * Tests RateDialog on a plain AppCompatActivity with the thresholds set to 3 days and 5 launches.
 * Each check seeds launch_count and first_launch in the preferences before calling checkAndShow.
 * shows() compares the latest alert dialog before and after the call, so a dialog left from an
 * earlier check is not counted; press() opens the dialog and clicks one button. Never and Rate
 * stop later prompts, while Later restarts both counters.
 */
package com.belmera.trumptweets.support;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J12: the rate prompt, on the package-named preferences DaggerAppComponent hands it. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Milliseconds in a day; the long factor keeps days * DAY from overflowing int.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private AppCompatActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Checks as MainActivity does, after the given earlier launches and days since the first one. */
    private boolean shows(long launches, int days) {
        // apply updates the in-memory preferences at once, so RateDialog reads these values
        // immediately after.
        prefs.edit().putLong("launch_count", launches)
                .putLong("first_launch", System.currentTimeMillis() - days * DAY).apply();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        new RateDialog(prefs, activity, activity.getLayoutInflater()).setMinDays(3).setMinLaunches(5).checkAndShow();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        // True only for a new dialog that is showing.
        return after != before && after.isShowing();
    }

    private void press(int button) {
        assertTrue(shows(4, 3));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAfterFiveLaunchesAndThreeDays() {
        // With a minimum of 5 launches, 4 earlier launches pass and 3 do not; 2 days falls short
        // of the 3-day minimum.
        assertFalse(shows(3, 3));
        assertFalse(shows(4, 2));
        assertTrue(shows(4, 3));
    }

    @Test
    public void neverAndRateStopItForGood() {
        press(BUTTON_NEGATIVE);
        // After Never, even 9 launches and 9 days show nothing.
        assertFalse(shows(9, 9));

        // Clearing the preferences drops whatever Never stored before Rate is tried.
        prefs.edit().clear().apply();
        press(BUTTON_POSITIVE);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Rate opens the store listing for this package.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertFalse(shows(9, 9));
    }

    @Test
    public void laterRestartsBothCounts() {
        press(BUTTON_NEUTRAL);
        // Later sets launch_count to 0, sets first_launch to about now, and dismisses the dialog.
        assertEquals(0, prefs.getLong("launch_count", -1));
        assertTrue(System.currentTimeMillis() - prefs.getLong("first_launch", 0) < 60000);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
