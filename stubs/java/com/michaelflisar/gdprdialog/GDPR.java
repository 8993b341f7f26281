// Stand-in for GDPRDialog (not served by any registry): keeps the consent in SharedPreferences and asks for it in a plain AlertDialog.
package com.michaelflisar.gdprdialog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;

public class GDPR {

    public interface IGDPRCallback {
        void onConsentInfoUpdate(GDPRConsentState consentState, boolean isNewState);

        void onConsentNeedsToBeRequested(GDPRPreperationData data);
    }

    private static final String PREFS = "gdpr_consent";
    private static final String KEY_CONSENT = "consent";
    private static final GDPR INSTANCE = new GDPR();

    // Application context of the latest caller; a reset made before any caller is written on the next one.
    private Context context;
    private boolean resetPending;

    public static GDPR getInstance() {
        return INSTANCE;
    }

    public <T extends AppCompatActivity & IGDPRCallback> void checkIfNeedsToBeShown(T activity, GDPRSetup setup) {
        attach(activity);
        GDPRConsentState state = new GDPRConsentState(GDPRConsent.valueOf(
                prefs().getString(KEY_CONSENT, GDPRConsent.UNKNOWN.name())));
        if (state.getConsent() == GDPRConsent.UNKNOWN) {
            // This stub reads only the stored choice and always reports GDPRLocation.UNDEFINED,
            // running none of the setup's location checks, whereas GDPRDialog can work out the
            // user's location before asking.
            activity.onConsentNeedsToBeRequested(new GDPRPreperationData(GDPRLocation.UNDEFINED));
        } else {
            activity.onConsentInfoUpdate(state, false);
        }
    }

    public void resetConsent() {
        if (context == null) {
            resetPending = true;
        } else {
            store(GDPRConsent.UNKNOWN);
        }
    }

    public void showDialog(AppCompatActivity activity, GDPRSetup setup, GDPRLocation location) {
        attach(activity);
        StringBuilder message = new StringBuilder("We and these services use your data to show ads and send notifications:");
        for (GDPRNetwork network : setup.networks) {
            message.append("\n- ").append(network.name).append(" (").append(network.privacyPolicyUrl).append(")");
        }
        if (setup.privacyPolicyUrl != null) {
            message.append("\n\nPrivacy policy: ").append(setup.privacyPolicyUrl);
        }
        if (setup.explicitAgeConfirmation) {
            message.append("\n\nBy choosing you confirm that you are at least 16 years old.");
        }
        // The setup's bottomSheet, noToolbarTheme and requestLocationChecks are never read here,
        // so those settings change nothing in this stub's dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, setup.customDialogTheme)
                .setTitle("Your privacy")
                .setMessage(message)
                .setCancelable(!setup.forceSelection)
                .setPositiveButton("Personalised ads", (d, w) -> choose(activity, GDPRConsent.PERSONAL_CONSENT))
                .setNegativeButton("Non-personalised ads", (d, w) -> choose(activity, GDPRConsent.NON_PERSONAL_CONSENT_ONLY));
        if (setup.allowNoConsent) {
            builder.setNeutralButton("No consent", (d, w) -> choose(activity, GDPRConsent.NO_CONSENT));
        }
        builder.show();
    }

    private void choose(AppCompatActivity activity, GDPRConsent consent) {
        store(consent);
        if (activity instanceof IGDPRCallback) {
            ((IGDPRCallback) activity).onConsentInfoUpdate(new GDPRConsentState(consent), true);
        }
    }

    private void attach(Context caller) {
        context = caller.getApplicationContext();
        if (resetPending) {
            resetPending = false;
            store(GDPRConsent.UNKNOWN);
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void store(GDPRConsent consent) {
        prefs().edit().putString(KEY_CONSENT, consent.name()).apply();
    }
}
