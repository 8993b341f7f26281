/*
 * Base for view tests that need to read the app's log. A Timber tree planted before each test
 * copies every message into log, and all trees are removed after each test so they do not pile up
 * from one test to the next.
 */
package com.belmera.trumptweets.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belmera.trumptweets.ServerTestBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;

import timber.log.Timber;

/** Runs the app against the stand-ins and keeps the messages it logs through Timber. */
public abstract class AppTest extends ServerTestBase {

    /**
     * A thread-safe list, so a message logged off the test thread can be added while the test is
     * reading the list.
     */
    protected final List<String> log = new CopyOnWriteArrayList<>();

    @Before
    public void plantLog() {
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
    }

    @After
    public void uprootLog() {
        Timber.uprootAll();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
