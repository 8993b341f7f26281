/*
 * Drives MainActivity's bottom tabs, toolbar menu and back button, and identifies the screen by
 * the tag of the fragment in leftFrame. A second test feeds nested pre-scroll deltas from the
 * list. The bottom bar's translationY must follow the accumulated delta, stay between 0 and the
 * bar's height, and take none of the scroll itself. Only vertical nested scrolls may be accepted.
 */
package com.belmera.trumptweets.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.ServerTestBase;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J3: bottom navigation, the options menu, back, and the bar hiding on vertical scroll. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends ServerTestBase {

    /**
     * Idles first because the fragment transaction started by a tab or menu item runs later on the
     * main looper.
     */
    private static String shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.leftFrame).getTag();
    }

    @Test
    public void tabsMenuAndBackSwitchScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        assertEquals("home", shown(main));
        // setSelectedItemId goes through the same selection listener as a tap.
        nav.setSelectedItemId(R.id.action_favorites);
        assertEquals("favorites", shown(main));
        nav.setSelectedItemId(R.id.action_settings);
        assertEquals("settings", shown(main));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("settings") instanceof SettingsFragment);
        nav.setSelectedItemId(R.id.action_home);
        assertEquals("home", shown(main));

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_remove_ads));
        // Calls the menu handler directly and then checks that the bottom bar's selection follows
        // it.
        main.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        assertEquals("settings", shown(main));
        assertEquals(R.id.action_settings, nav.getSelectedItemId());

        // A different title, so the next lines can see that back restores app_name.
        main.getSupportActionBar().setTitle("elsewhere");
        main.onBackPressed();
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void bottomBarHidesOnVerticalScrollOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View nav = main.findViewById(R.id.bottomNav);
        RecyclerView list = main.findViewById(R.id.list);
        // A positive height shows that layout has run; the translation is clamped to this value.
        int height = nav.getHeight();
        assertTrue(height > 0);
        int[] consumed = new int[2];

        assertTrue(list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL));
        // Trace of the translation: +20 gives 20, +height is clamped to height, -15 gives
        // height-15, and -10*height is clamped to 0.
        list.dispatchNestedPreScroll(0, 20, consumed, null);
        assertEquals(20f, nav.getTranslationY(), 0f);
        list.dispatchNestedPreScroll(0, height, consumed, null);
        assertEquals(height, nav.getTranslationY(), 0f);
        list.dispatchNestedPreScroll(0, -15, consumed, null);
        assertEquals(height - 15, nav.getTranslationY(), 0f);
        list.dispatchNestedPreScroll(0, -10 * height, consumed, null);
        assertEquals(0f, nav.getTranslationY(), 0f);
        // The bar consumes nothing, so the list still scrolls by the full delta.
        assertEquals(0, consumed[1]);
        list.stopNestedScroll();

        // false means no parent accepted the axis, so horizontal scrolls leave the bar alone.
        assertFalse(list.startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL));
    }
}
