/*
 * Checks the whole consent round trip on real MainActivity launches. Declining turns Facebook
 * app-event auto-logging off, and the choice is remembered, so the next launch shows no new
 * dialog. After resetConsent a fresh dialog appears, and accepting turns auto-logging back on. The
 * @After method sets auto-logging on again, because the flag is process-wide and would otherwise
 * carry into later tests.
 */
package com.belmera.trumptweets.view;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.belmera.trumptweets.support.GdprDialogHelper;
import com.facebook.FacebookSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J11: MainActivity asks for consent and the choice switches analytics auto-logging. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest extends AppTest {

    @After
    public void autoLogOn() {
        FacebookSdk.setAutoLogAppEventsEnabled(true);
    }

    /**
     * Sets up a new MainActivity and returns the latest dialog shown. If that launch shows no
     * dialog, this is still the earlier one, which is how the test detects that consent was not
     * asked again.
     */
    private static AlertDialog ask() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentIsAskedStoredAndReset() {
        AlertDialog asked = ask();
        assertTrue(asked.isShowing());
        asked.getButton(BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted to the main looper before the flag is read.
        idle();
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());
        // Same instance: the stored choice kept the second launch from showing a dialog.
        assertSame(asked, ask());

        // Only created, never set up, so its onCreate does not run and it shows no dialog; it just
        // gives the helper an activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        new GdprDialogHelper(main).resetConsent();
        AlertDialog again = ask();
        assertNotSame(asked, again);
        again.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());
    }
}
