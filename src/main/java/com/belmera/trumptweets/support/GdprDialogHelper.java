package com.belmera.trumptweets.support;

import androidx.appcompat.app.AppCompatActivity;

import com.michaelflisar.gdprdialog.GDPRSetup;
import com.michaelflisar.gdprdialog.c_2;
import com.michaelflisar.gdprdialog.d_2;
import com.michaelflisar.gdprdialog.e_2;
import com.michaelflisar.gdprdialog.f_2;
import com.michaelflisar.gdprdialog.i_2;
import com.michaelflisar.gdprdialog.j_2;
import com.michaelflisar.gdprdialog.n.h_2;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.view.MainActivity;

/**
 * Each dialog call builds a fresh setup, so the consent dialog and the consent form always share
 * the same settings.
 */
public class GdprDialogHelper implements c_2.c_3{

    private AppCompatActivity activity;

    public GdprDialogHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Every consent other than NON_PERSONAL_CONSENT_ONLY, including an undecided one, takes the
     * true branch.
     */
    private void applyConsent(e_2 consent) {
        if (consent.a() == d_2.NON_PERSONAL_CONSENT_ONLY) {
            com.facebook.d_2.C(false);
        } else {
            com.facebook.d_2.C(true);
        }
    }

    private GDPRSetup createSetup() {
        GDPRSetup gdprSetup = new GDPRSetup(
                f_2.a,
                f_2.b
        );
        gdprSetup.H("http://privacy.example");
        gdprSetup.D(R.style.AppCompatBottomSheetDialog);
        gdprSetup.z(false);
        gdprSetup.E(true);
        gdprSetup.B(j_2.f);
        gdprSetup.G(false);
        gdprSetup.A(true);
        gdprSetup.F(true);
        return gdprSetup;
    }

    public void showConsentDialog() {
        // The activity is cast to MainActivity here, so this throws ClassCastException if the
        // helper was built with any other activity.
        c_2
                .e()
                .b((MainActivity) activity, createSetup());


    }

    @Override
    public void d(e_2 consentState, boolean isNewState) {
        applyConsent(consentState);
    }

    public void resetConsent() {
        c_2.e().h();
    }

    public void showConsentForm() {
        c_2
                .e()
                .j(activity, createSetup(), i_2.UNDEFINED);
    }

    @Override
    public void i(h_2 result) {
        // Reopens the form with the state taken from the result rather than UNDEFINED.
        c_2
                .e()
                .j(activity, createSetup(), result.a());
    }
}
