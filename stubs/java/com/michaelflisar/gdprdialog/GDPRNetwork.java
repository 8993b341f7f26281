// Stand-in for GDPRDialog (not served by any registry): a service that the consent covers.
package com.michaelflisar.gdprdialog;

public class GDPRNetwork {

    final String name;
    final String privacyPolicyUrl;

    GDPRNetwork(String name, String privacyPolicyUrl) {
        this.name = name;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }
}
