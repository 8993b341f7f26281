package com.belmera.trumptweets.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.vansuita.materialabout.builder.AboutBuilder;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.di.component.FragmentComponent;
import com.belmera.trumptweets.di.module.FragmentModule;
import com.belmera.trumptweets.repository.BillingRepository;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Dialog showing the about card, whose first entry starts the no-ads purchase.
 */
public class AboutFragment extends AppCompatDialogFragment {

    private Disposable purchaseSubscription;
    private View aboutView;
    @Inject BillingRepository billingManager;

    /**
     * A new FragmentModule wraps this fragment on every call.
     */
    protected FragmentModule createModule() {
        return new FragmentModule(this);
    }

    protected FragmentComponent createComponent() {
        // The cast requires getActivity() to return a BaseActivity. Any other type throws
        // ClassCastException.
        return ((BaseActivity) getActivity())
                .getActivityComponent()
                .createFragmentComponent(createModule());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // billingManager has to be injected before the click chain in onResume calls purchaseNoAds.
        createComponent().inject(this);
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // aboutView is assigned inside setUpAboutView, and onResume subscribes to it, so the view must
        // be built first.
        setUpAboutView(v);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!purchaseSubscription.isDisposed()) {
            purchaseSubscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call replaces purchaseSubscription with a new chain over aboutView. Every item
        // calls purchaseNoAds and logs, and errors go to Timber::e.
        purchaseSubscription = com.jakewharton.rxbinding2.view.RxView.clicks(aboutView)
                .flatMap(click -> billingManager.purchaseNoAds())
                .subscribe(sku -> {
                    timber.log.Timber.i("Started purchase flow");
                }, timber.log.Timber::e);
    }

    private void setUpAboutView(View v) {
        FrameLayout aboutFrame = v.findViewById(R.id.about);

        AboutBuilder builder = AboutBuilder
                .with(getActivity())
                .setAppName(R.string.app_name).setAppIcon(R.mipmap.ic_launcher).setVersionNameAsAppSubTitle().setCover(R.drawable.header)
                .setName("Example Studio LLC").setSubTitle("Developer").setPhoto(R.drawable.ic_dev_photo).setLinksColumnsCount(2).setActionsColumnsCount(2);

        builder.addGooglePlayStoreLink("YOUR_DEVELOPER_ID").addFacebookLink("exampleapp").addRemoveAdsAction(view -> timber.log.Timber.d("Temporary click listener")).addFeedbackAction("contact@examplestudio.example").addFiveStarsAction();

        builder.addShareAction(R.string.app_name).addMoreFromMeAction("ExampleStudio").addPrivacyPolicyAction("http://privacy.examplestudio.example").setWrapScrollView(true).setShowAsCard(true);
        builder.getActions().getFirst().setOnClick(null);

        com.vansuita.materialabout.views.AboutView about = builder.build();
        // aboutView comes from the first entry of builder.getActions(), the same one changed above.
        // Reordering that list changes which view starts the purchase.
        aboutView = about.findItem(builder.getActions().getFirst());

        aboutFrame.addView(about);
    }
}
