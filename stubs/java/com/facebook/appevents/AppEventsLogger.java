// Stand-in for Facebook's app-events SDK (see FacebookSdk): events are written to the log and kept
// in this process's event list instead of being sent to Facebook.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        Log.i("AppEventsLogger", packageName + ": " + eventName);
        EVENTS.add(eventName);
    }

    /** The events logged so far in this process, oldest first. */
    public static List<String> loggedEvents() {
        return new ArrayList<>(EVENTS);
    }
}
