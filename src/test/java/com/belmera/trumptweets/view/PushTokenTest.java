/*
 * Calls the push service's onNewToken directly and checks that the token is stored under
 * device_token before the call returns. Next it posts one notification and sets up MainActivity,
 * which must clear it. Last it waits until some profile on the shared server carries the new
 * token, because sending it happens asynchronously.
 */
package com.belmera.trumptweets.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.ServerTestBase;
import com.belmera.trumptweets.service.PushNotificationService;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: a new push token is stored and sent; the main screen clears notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends ServerTestBase {

    @Test
    public void newTokenIsStoredAndSentAndMainClearsNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupService(PushNotificationService.class).onNewToken("token-13");
        // Read right after the call, so storing has to be synchronous.
        assertEquals("token-13", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getString("device_token", null));

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.notify(1, new Notification.Builder(app, "push").setSmallIcon(R.mipmap.ic_launcher).build());
        // The shadow counts the notifications currently posted.
        assertEquals(1, shadowOf(nm).size());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, shadowOf(nm).size());

        BooleanSupplier sent = () -> server.guids().stream()
                .anyMatch(g -> String.valueOf(server.profile(g).get("device_token")).equals("\"token-13\""));
        runUntil(sent);
        // Repeats the condition, so the test fails if it never became true.
        assertTrue(sent.getAsBoolean());
    }
}
