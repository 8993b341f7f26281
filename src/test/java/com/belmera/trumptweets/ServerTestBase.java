/*
 * Base for Robolectric tests in which the app talks to a local HTTP server. The server runs once
 * per test class, and its URL goes into the "api.url" system property. Billing state is reset
 * after each test. launch starts the splash screen and polls with runUntil until another activity
 * is started.
 */
package com.belmera.trumptweets;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belmera.trumptweets.stub.ApiServer;
import com.belmera.trumptweets.view.SplashActivity;
import com.github.lukaspili.reactivebilling.ReactiveBilling;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * Starts the API stand-in with the sample data on a free local port and points the app's base URL
 * setting at it; the app (App from the manifest) then runs against it under Robolectric.
 */
public abstract class ServerTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The URL is read from the server only after it has started, so the property is set after
        // the start.
        server = ApiServer.start(0, Paths.get("stubs/api/statuses.json"));
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetBilling() {
        ReactiveBilling.resetForTest();
    }

    /** Starts the launcher SplashActivity and returns the intent of the screen it opens. */
    public static Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 300 rounds, each of which advances the main looper by 100 ms and
        // sleeps 20 ms of real time, about 6 s real and 30 s of looper time in all. launch then
        // returns null.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
