/*
 * Exercises the settings tab and the about card of a running MainActivity. A night-mode flag saved
 * in preferences is applied by App.onCreate and reaches the activity's configuration. Remove ads,
 * both on the about card and in settings, is checked through the purchase message in AppTest's
 * log. The settings rows turn push off on the server, show a privacy form, open the about card and
 * save the night switch. The @After method sets the default night mode back to NO, because it is
 * static and would carry into later tests.
 */
package com.belmera.trumptweets.view;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.belmera.trumptweets.App;
import com.belmera.trumptweets.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J8 settings screen and J9 about card, in MainActivity as the app runs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * True only when some stored profile has push_enabled set to false; profiles without the field
     * do not count.
     */
    private static boolean serverHasPushOff() {
        return server.guids().stream().map(server::profile)
                .anyMatch(p -> p.has("push_enabled") && !p.get("push_enabled").getAsBoolean());
    }

    /**
     * Idles after selecting, so the fragment transaction has run before views are looked up.
     */
    private static void tab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(id);
        idle();
    }

    @Test
    public void savedNightModeAppliesWhenTheAppStarts() {
        // The mode is NO before the flag is written, so the YES seen later comes from the saved
        // flag.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        App app = (App) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("night_mode", true).commit();
        // Runs the startup code again by hand, because the application was created before the flag
        // was written.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mask keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void aboutCardStartsPurchase() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AboutFragment about = new AboutFragment();
        // show commits asynchronously, so the idle below is needed before getView.
        about.show(main.getSupportFragmentManager(), null);
        idle();
        assertNotNull(find(about.getView(), main.getString(R.string.app_name)));
        assertNotNull(find(about.getView(), "Feedback"));
        find(about.getView(), "Remove ads").performClick();
        runUntil(() -> log.contains("Started purchase flow"));
        assertTrue(log.contains("Started purchase flow"));
    }

    /**
     * Returns the first view whose text contains the given text, ignoring case (Android's
     * FIND_VIEWS_WITH_TEXT rule), or null when none does.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void settingsSwitchesAndRows() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Setup shows a dialog first, and it is accepted before the settings tab is used.
        Dialog consent = ShadowDialog.getLatestDialog();
        ((AlertDialog) consent).getButton(BUTTON_POSITIVE).performClick();
        tab(main, R.id.action_settings);

        SwitchCompat notify = main.findViewById(R.id.notifySwitch);
        // The switch's state arrives asynchronously, so the test waits until it reads as checked.
        runUntil(notify::isChecked);
        assertTrue(notify.isChecked());
        // The click toggles push off, which must reach a profile on the server.
        notify.performClick();
        runUntil(() -> serverHasPushOff());
        assertTrue(serverHasPushOff());

        main.findViewById(R.id.iapView).performClick();
        runUntil(() -> log.contains("Started purchase flow"));
        assertTrue(log.contains("Started purchase flow"));

        main.findViewById(R.id.privacyView).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof AlertDialog && form.isShowing());
        // A freshly set-up MainActivity must show a dialog of its own, different from the form.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotSame(form, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.aboutView).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AboutFragment));

        ((SwitchCompat) main.findViewById(R.id.nightModeSwitch)).performClick();
        idle();
        assertTrue(main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE).getBoolean("night_mode", false));
        // The default night mode is global, not tied to this activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Takes the activity from the controller again, so the checks below use the one the
        // controller holds now.
        main = controller.get();
        // Leaving the tab and coming back makes the switch state be read again from what was
        // saved.
        tab(main, R.id.action_home);
        tab(main, R.id.action_settings);
        assertTrue(((SwitchCompat) main.findViewById(R.id.nightModeSwitch)).isChecked());
    }
}
