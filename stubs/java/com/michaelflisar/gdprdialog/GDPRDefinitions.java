// Stand-in for GDPRDialog (not served by any registry): the two networks the app names.
package com.michaelflisar.gdprdialog;

public class GDPRDefinitions {

    public static final GDPRNetwork FAN = new GDPRNetwork("Facebook Audience Network",
            "https://www.facebook.com/about/privacy/update");
    public static final GDPRNetwork FIREBASE_CLOUD_MESSAGING = new GDPRNetwork("Firebase Cloud Messaging",
            "https://firebase.google.com/support/privacy/");
}
