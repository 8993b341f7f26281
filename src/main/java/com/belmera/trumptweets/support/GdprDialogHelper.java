/*
 * Shows a GDPR consent dialog built from a fixed setup and turns Facebook's automatic app-event
 * logging on or off from the consent state it receives. showConsentDialog asks the library whether
 * a dialog is needed for the activity, and showConsentForm shows the dialog directly with an
 * undefined location. The two callback methods either show the dialog with the location from the
 * preparation result or apply a consent state, and resetConsent clears the stored choice through
 * the library.
 */
package com.belmera.trumptweets.support;

import androidx.appcompat.app.AppCompatActivity;

import com.michaelflisar.gdprdialog.GDPRSetup;
import com.michaelflisar.gdprdialog.GDPR;
import com.michaelflisar.gdprdialog.GDPRConsent;
import com.michaelflisar.gdprdialog.GDPRConsentState;
import com.michaelflisar.gdprdialog.GDPRDefinitions;
import com.michaelflisar.gdprdialog.GDPRLocation;
import com.michaelflisar.gdprdialog.GDPRLocationCheck;
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.view.MainActivity;

public class GdprDialogHelper implements GDPR.IGDPRCallback{

    private AppCompatActivity activity;

    public GdprDialogHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a personal consent, given or automatic, takes the true branch; any other, an undecided
     * one included, turns auto-logging off.
     */
    private void applyConsent(GDPRConsentState consent) {
        if (consent.getConsent() != GDPRConsent.PERSONAL_CONSENT && consent.getConsent() != GDPRConsent.AUTOMATIC_PERSONAL_CONSENT) {
            com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(false);
        } else {
            com.facebook.FacebookSdk.setAutoLogAppEventsEnabled(true);
        }
    }

    /**
     * A new setup is built on each call, so the check, the direct form and the callback dialog all
     * use the same options.
     */
    private GDPRSetup createSetup() {
        GDPRSetup gdprSetup = new GDPRSetup(
                GDPRDefinitions.FAN,
                GDPRDefinitions.FIREBASE_CLOUD_MESSAGING
        );
        gdprSetup.withPrivacyPolicy("http://privacy.example");
        gdprSetup.withCustomDialogTheme(R.style.AppCompatBottomSheetDialog);
        gdprSetup.withAllowNoConsent(false);
        gdprSetup.withExplicitAgeConfirmation(true);
        gdprSetup.withCheckRequestLocation(GDPRLocationCheck.DEFAULT_WITH_FALLBACKS);
        gdprSetup.withNoToolbarTheme(false);
        gdprSetup.withBottomSheet(true);
        gdprSetup.withForceSelection(true);
        return gdprSetup;
    }

    public void showConsentDialog() {
        GDPR
                .getInstance()
                .checkIfNeedsToBeShown((MainActivity) activity, createSetup());


    }

    @Override
    public void onConsentInfoUpdate(GDPRConsentState consentState, boolean isNewState) {
        applyConsent(consentState);
    }

    public void resetConsent() {
        GDPR.getInstance().resetConsent();
    }

    public void showConsentForm() {
        GDPR
                .getInstance()
                .showDialog(activity, createSetup(), GDPRLocation.UNDEFINED);
    }

    @Override
    public void onConsentNeedsToBeRequested(GDPRPreperationData result) {
        // Unlike showConsentForm, this passes the location carried in the preparation result
        // rather than an undefined one.
        GDPR
                .getInstance()
                .showDialog(activity, createSetup(), result.getLocation());
    }
}
