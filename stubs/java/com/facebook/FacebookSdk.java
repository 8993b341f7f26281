// Stand-in for Facebook's core SDK (its real one needs a Facebook app id and sends events to Facebook's
// servers, which can't be reached here): keeps the automatic app-event logging switch.
package com.facebook;

public final class FacebookSdk {

    private static volatile boolean autoLogAppEventsEnabled = true;

    private FacebookSdk() {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }
}
