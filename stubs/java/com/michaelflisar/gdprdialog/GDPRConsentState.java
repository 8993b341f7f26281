// Stand-in for GDPRDialog (not served by any registry): a stored consent.
package com.michaelflisar.gdprdialog;

public class GDPRConsentState {

    private final GDPRConsent consent;

    GDPRConsentState(GDPRConsent consent) {
        this.consent = consent;
    }

    public GDPRConsent getConsent() {
        return consent;
    }
}
