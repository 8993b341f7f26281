package com.belmera.trumptweets.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.e_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.h_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.d.a.d.b_2;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.support.GdprDialogHelper;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import javax.inject.Inject;

import l.a.a;

/**
 * Settings screen with switches for notifications and night mode, plus rows that remove ads, reset
 * consent and open the about dialog.
 */
public class SettingsFragment extends BaseFragment {

    @Inject DeviceTokenRepository profileRepository;
    @Inject BillingRepository billingManager;
    @Inject GdprDialogHelper analytics;

    @BindView(R.id.notifySwitch) SwitchCompat notifySwitch;
    @BindView(R.id.nightModeSwitch) SwitchCompat nightModeSwitch;
    @BindView(R.id.iapView) LinearLayout iapView;
    @BindView(R.id.privacyView) LinearLayout privacyView;
    @BindView(R.id.aboutView) LinearLayout aboutView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // This is the same package-named preferences file that the night-mode handler below writes
        // to, and where PushNotificationService stores the token.
        SharedPreferences sharedPref = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);

        boolean isNightMode = sharedPref.getBoolean("night_mode", false);
        if (nightModeSwitch != null) {
            nightModeSwitch.setChecked(isNightMode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so the repositories exist before onResume subscribes.
        createComponent().b(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.b(this, view);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        addDisposable(profileRepository.getRegistrationState().L(result ->
        {
            // setChecked is only called when the switch differs from the reported state, so a
            // matching state leaves the switch untouched.
            if (result && !notifySwitch.isChecked()) {
                notifySwitch.setChecked(true);
            } else if (!result && notifySwitch.isChecked()) {
                notifySwitch.setChecked(false);
            }
        }, a::b));

        addDisposable(profileRepository.getFirstDevice().L(profile ->
        {
            a.a("latest profile posted to server");
        }, a::b));

        // Each emission of the notify switch goes to fetchDeviceTokens, and the count logged is
        // that call's result.
        addDisposable(b_2.a(notifySwitch)
            .X()
            .s(profileRepository::fetchDeviceTokens)
            .L(count -> {
                a.a("switch toggle - rows affected: %d", count);
            }, a::b));


        addDisposable(b_2.a(nightModeSwitch)
                .X()
                .L(isChecked -> {
                    SharedPreferences sharedPref =
                            activity.getSharedPreferences(p().getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("night_mode", isChecked);
                    editor.apply();

                    // Checked passes 2 and unchecked passes 1. The choice is saved first, so
                    // onActivityCreated can restore the switch later.
                    if (isChecked) {
                        e_2.F(2);
                    } else {
                        e_2.F(1);
                    }

                }, a::b));

        addDisposable(c.d.a.c.c_2.a(iapView)
            .s(p -> billingManager.purchaseNoAds())
            .L(v -> a.d("Started purchase flow"), a::b));

        //reset consent and show the consent form again
        addDisposable(c.d.a.c.c_2.a(privacyView)
                .L(p -> {
                    analytics.resetConsent();
                    analytics.showConsentForm();
                }, a::b));

        addDisposable(c.d.a.c.c_2.a(aboutView)
                .L(p -> {
                    h_2 fm = activity.q();
                    AboutFragment about = new AboutFragment();
                    // A new AboutFragment is created for every emission.
                    about.C1(fm, null);
                }, a::b));


    }
}
