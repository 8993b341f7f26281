// Stand-in for Facebook's app-events SDK (see FacebookSdk): the standard event names the app logs.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_NAME_RATED = "fb_mobile_rate";
    public static final String EVENT_NAME_CONTACT = "Contact";
    public static final String EVENT_NAME_VIEWED_CONTENT = "fb_mobile_content_view";

    private AppEventsConstants() {
    }
}
