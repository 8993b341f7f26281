// Stand-in for GDPRDialog (not served by any registry): the dialog settings, each with* returns this.
package com.michaelflisar.gdprdialog;

public class GDPRSetup {

    final GDPRNetwork[] networks;
    String privacyPolicyUrl;
    int customDialogTheme;
    GDPRLocationCheck[] requestLocationChecks;
    boolean allowNoConsent;
    boolean bottomSheet;
    boolean explicitAgeConfirmation;
    boolean forceSelection;
    boolean noToolbarTheme;

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }

    public GDPRSetup withPrivacyPolicy(String url) {
        privacyPolicyUrl = url;
        return this;
    }

    public GDPRSetup withCustomDialogTheme(int theme) {
        customDialogTheme = theme;
        return this;
    }

    public GDPRSetup withCheckRequestLocation(GDPRLocationCheck... checks) {
        requestLocationChecks = checks;
        return this;
    }

    public GDPRSetup withAllowNoConsent(boolean allow) {
        allowNoConsent = allow;
        return this;
    }

    public GDPRSetup withBottomSheet(boolean bottomSheet) {
        this.bottomSheet = bottomSheet;
        return this;
    }

    public GDPRSetup withExplicitAgeConfirmation(boolean confirm) {
        explicitAgeConfirmation = confirm;
        return this;
    }

    public GDPRSetup withForceSelection(boolean force) {
        forceSelection = force;
        return this;
    }

    public GDPRSetup withNoToolbarTheme(boolean noToolbarTheme) {
        this.noToolbarTheme = noToolbarTheme;
        return this;
    }
}
