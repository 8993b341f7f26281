/*
 * Writes a device token into the app's default preferences and runs the launcher through launch().
 * It then checks three things: the next screen is MainActivity, the server received exactly one
 * profile carrying that token, and the local database row holds the guid the server issued
 * together with the same token.
 */
package com.belmera.trumptweets.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belmera.trumptweets.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the launcher syncs the profile (with the stored token) with the API, stores it and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ServerTestBase {

    @Test
    public void splashSyncsAndStoresProfileThenOpensMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is in place before launch() runs.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("device_token", "tok-1").commit();

        Intent next = launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one guid: the launcher sent a single new profile, and the server gave it a guid.
        assertEquals(1, server.guids().size());
        String guid = server.guids().iterator().next();
        assertEquals("tok-1", server.profile(guid).get("device_token").getAsString());
        // Read-only straight from the database file, so the check sees what the app stored on
        // disk.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                app.getDatabasePath("trumptweets.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT guid, device_token FROM user_profile", null)) {
            row.moveToFirst();
            assertEquals(guid, row.getString(0));
            assertEquals("tok-1", row.getString(1));
        }
    }
}
