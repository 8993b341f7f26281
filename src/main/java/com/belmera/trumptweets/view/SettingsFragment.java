/*
 * Runs the settings screen. On resume it keeps the notification switch in line with the
 * registration state, sends each toggle to the repository, saves and applies night mode, starts
 * the no-ads purchase, resets consent and opens an about dialog. The night mode switch is restored
 * from preferences when the activity is created. Dependencies are injected in onCreate, views are
 * bound in onCreateView, and every subscription is made in onResume through addDisposable.
 */
package com.belmera.trumptweets.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.support.GdprDialogHelper;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment {

    @Inject DeviceTokenRepository profileRepository;
    @Inject BillingRepository billingManager;
    @Inject GdprDialogHelper consentManager;

    @BindView(R.id.notifySwitch) SwitchCompat notifySwitch;
    @BindView(R.id.nightModeSwitch) SwitchCompat nightModeSwitch;
    @BindView(R.id.iapView) LinearLayout iapView;
    @BindView(R.id.privacyView) LinearLayout privacyView;
    @BindView(R.id.aboutView) LinearLayout aboutView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // This is the same package-named file that the night mode listener writes, so the switch
        // shows the last saved choice.
        SharedPreferences sharedPref = activity.getSharedPreferences(
                activity.getPackageName(), Context.MODE_PRIVATE);

        // Returns false when the key has never been written, so the switch starts unchecked.
        boolean isNightMode = sharedPref.getBoolean("night_mode", false);
        if (nightModeSwitch != null) {
            nightModeSwitch.setChecked(isNightMode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection here happens before onResume, which uses all three injected fields.
        createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        addDisposable(profileRepository.getRegistrationState().subscribe(result ->
        {
            // The switch is set only when it differs from the result. setChecked fires the
            // checked-change listener, so once the switch stream below is subscribed, a change
            // made here also calls setPushEnabled.
            if (result && !notifySwitch.isChecked()) {
                notifySwitch.setChecked(true);
            } else if (!result && notifySwitch.isChecked()) {
                notifySwitch.setChecked(false);
            }
        }, Timber::e));

        addDisposable(profileRepository.getFirstDevice().subscribe(profile ->
        {
            Timber.d("latest profile posted to server");
        }, Timber::e));

        // Each emission of the notify switch goes to setPushEnabled, and the count logged is
        // that call's result.
        addDisposable(RxCompoundButton.checkedChanges(notifySwitch)
            .skipInitialValue()
            .flatMap(profileRepository::setPushEnabled)
            .subscribe(count -> {
                Timber.d("switch toggle - rows affected: %d", count);
            }, Timber::e));


        // skipInitialValue drops the state emitted on subscribe, so resuming the screen does not
        // save or reapply the mode again.
        addDisposable(RxCompoundButton.checkedChanges(nightModeSwitch)
                .skipInitialValue()
                .subscribe(isChecked -> {
                    SharedPreferences sharedPref =
                            activity.getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("night_mode", isChecked);
                    editor.apply();

                    // Checked sets night mode on, unchecked sets it off. The choice is saved first, so
                    // onActivityCreated can restore the switch later.
                    if (isChecked) {
                        // setDefaultNightMode applies to the whole app and can recreate activities
                        // that are already started.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    }

                }, Timber::e));

        // flatMap lets each tap start its own purchase request without cancelling earlier ones.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(iapView)
            .flatMap(p -> billingManager.purchaseNoAds())
            .subscribe(v -> Timber.i("Started purchase flow"), Timber::e));

        //reset consent and show the consent form again
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(privacyView)
                .subscribe(p -> {
                    consentManager.resetConsent();
                    consentManager.showConsentForm();
                }, Timber::e));

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(aboutView)
                .subscribe(p -> {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    AboutFragment about = new AboutFragment();
                    // Each tap shows a new dialog instance with no tag.
                    about.show(fm, null);
                }, Timber::e));


    }
}
