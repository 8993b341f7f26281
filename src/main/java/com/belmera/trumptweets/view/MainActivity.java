/*
 * Runs the main screen. After injection it builds the layout, adds a banner ad and a fragment
 * container at runtime, and swaps the home, favorites and settings fragments from the bottom
 * navigation. Billing streams decide whether the ad is loaded or removed, and a menu item starts
 * the no-ads purchase. Consent callbacks go to a helper, a rating dialog is checked on each
 * creation, and notifications are cleared. Subscriptions made in onResume go through
 * addDisposable. The two made in onCreate and onCreateOptionsMenu are kept in fields and released
 * in onDestroy.
 */
package com.belmera.trumptweets.view;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.michaelflisar.gdprdialog.GDPR;
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.support.AnalyticsTracker;
import com.belmera.trumptweets.support.GdprDialogHelper;
import com.belmera.trumptweets.support.RateDialog;
import com.belmera.trumptweets.support.SubscriptionUtils;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements GDPR.IGDPRCallback {

    @BindView(R.id.coordLayout) CoordinatorLayout coordLayout;
    @BindView(R.id.relativeLayout) RelativeLayout relativeLayout;
    @BindView(R.id.bottomNav) BottomNavigationView bottomNavView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Created in setupAdView. When a purchase is found it is removed from the layout, but the
     * reference stays so onDestroy can still destroy it.
     */
    private AdView adView;
    /**
     * Kept in fields rather than passed to addDisposable, and released only in onDestroy.
     */
    private io.reactivex.disposables.Disposable purchaseFlowSubscription, removeAdsSubscription;

    @Inject Context context;
    @Inject BillingRepository billingManager;
    @Inject RateDialog rateDialog;
    @Inject GdprDialogHelper consentManager;
    @Inject DeviceTokenRepository deviceTokenRepository;
    /**
     * onResume reacts to each Tag by opening a fresh home list. The Tag value itself is not read.
     */
    @Inject com.jakewharton.rxrelay2.PublishRelay<Tag> tagSubject;

    AnalyticsTracker analytics;
    public AnalyticsTracker getAnalytics() {
        return analytics;
    }


    private void cancelNotifications() {
        // cancelAll removes every notification this app has posted, so opening the main screen
        // clears them.
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Override
    public void onConsentInfoUpdate(com.michaelflisar.gdprdialog.GDPRConsentState consentState, boolean requiresConsent) {
        consentManager.onConsentInfoUpdate(consentState, requiresConsent);
    }

    private void adjustBottomMargin() {
        //once the bottom navigation is measured, set the bottom margin of the relative layout
        //to its height
        final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
        // A listener is needed because getMeasuredHeight is still 0 before the first layout pass.
        // Read directly in onCreate, it would give a zero margin.
        ViewTreeObserver viewTreeObserver = bottomNavView.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = bottomNavView.getMeasuredHeight();
                    marginParams.setMargins(0, 0, 0, height);
                    relativeLayout.requestLayout();
                    // The observer is fetched again because the earlier one may no longer be
                    // alive. Removing the listener after its first run keeps later layout passes
                    // from setting the margin and requesting layout again.
                    bottomNavView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onConsentNeedsToBeRequested(GDPRPreperationData requirements) {
        consentManager.onConsentNeedsToBeRequested(requirements);
    }

    private void setupAdView() {
        //Facebook Banner ads
        adView = new AdView(this, getString(R.string.fb_placement_id), AdSize.BANNER_HEIGHT_50);
        adView.setId(R.id.adView);
        adView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom center so that the frame added next can be placed above it.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(adView, lp);

        //add a frame layout above the ad view to anchor fragments to
        FrameLayout frameLayout = new FrameLayout(this);
        // Takes the leftFrame id, which every showFragment call in this class uses as its
        // container. setupAdView must therefore run before the first fragment is shown.
        frameLayout.setId(R.id.leftFrame);
        RelativeLayout.LayoutParams fp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fp.addRule(RelativeLayout.ABOVE, R.id.adView);
        relativeLayout.addView(frameLayout, fp);
    }

    /**
     * In this class, every fragment shown under the home or favorites tag is a StatusFragment,
     * which makes these casts hold.
     */
    private void pauseVideos() {
        Fragment home = getSupportFragmentManager().findFragmentByTag("home");
        Fragment favs = getSupportFragmentManager().findFragmentByTag("favorites");
        if (home != null) {((StatusFragment)home).pauseVisibleVideos();}
        if (favs != null) {((StatusFragment)favs).pauseVisibleVideos();}
    }

    /**
     * Replace the fragment in the container, optionally adding the transaction
     * to the back stack.
     */
    public void showFragment(int id, Fragment fragment, String name,
                             boolean addToBackStack)
    {
        // Videos are paused before the replace, while the outgoing list still has its views.
        pauseVideos();
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(id, fragment, name);

        if (addToBackStack)
        {
            // The entry has no name, so back pops only the latest entry.
            ft.addToBackStack(null);
        }

        // commit schedules the transaction instead of running it at once, so a lookup by tag right
        // afterwards may not find the new fragment.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The title goes back to the app name whichever fragment returns.
        setActionBarTitle(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection comes first because the consent helper, billing repository and rating dialog
        // are used later in this method.
        getActivityComponent().inject(this);
        this.setUpDataSourceFactory();
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setUpToolbar(toolbar);


        consentManager.showConsentDialog();
        // Must run before showFragment below, because it creates the leftFrame container.
        setupAdView();

        //subscribe to the purchase flow
        purchaseFlowSubscription = billingManager.getSkuDetails().subscribe(skuDetails -> {
            timber.log.Timber.i("Subscribed to purchase flow");
        }, timber.log.Timber::e);

        adjustBottomMargin();

        //display home page fragment - only on first creation and not for screen rotations
        if (getSupportFragmentManager().findFragmentById(R.id.leftFrame) == null) {
            showFragment(R.id.leftFrame, StatusFragment.newHomeInstance(), "home", false);
        }

        // Every tap builds a new fragment instead of reusing an earlier one.
        bottomNavView.setOnNavigationItemSelectedListener(menuItem -> {
            BaseFragment fg = null;
            int id = menuItem.getItemId();
            String tag = "home";
            switch (id)
            {
                case R.id.action_home:
                    fg = StatusFragment.newHomeInstance();
                    break;
                case R.id.action_favorites:
                    // newInstance(true) sets the favorites argument, which makes StatusFragment
                    // use its favorites adapter.
                    fg = StatusFragment.newInstance(true);
                    tag = "favorites";
                    break;
                case R.id.action_settings:
                    fg = new SettingsFragment();
                    tag = "settings";
                    break;
            }

            setActionBarTitle(R.string.app_name);

            // Tab switches are not added to the back stack, so back does not step through tabs.
            showFragment(R.id.leftFrame, fg, tag, false);
            return true;
        });

        //show dialog if criteria is met
        rateDialog.setMinDays(3);
        // Both thresholds are set before checkAndShow is called.
        rateDialog.setMinLaunches(5);
        rateDialog.checkAndShow();

        // Runs only on creation, not on each resume.
        cancelNotifications();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem item = menu.findItem(R.id.action_remove_ads);
        // Each click maps to a purchaseNoAds call. flatMap keeps earlier purchase streams running
        // alongside new ones.
        removeAdsSubscription = com.jakewharton.rxbinding2.view.RxMenuItem.clicks(item)
            .flatMap(p -> billingManager.purchaseNoAds())
            .subscribe(v -> timber.log.Timber.i("Started purchase flow"));

        return true;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscriptionUtils.unsubscribeQuietly(purchaseFlowSubscription);
        SubscriptionUtils.unsubscribeQuietly(removeAdsSubscription);

        // adView is null only if onCreate ended before setupAdView ran.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The toolbar's up button acts like the back key.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        if(id == R.id.action_settings) {
            // setSelectedItemId calls the navigation listener, so settings opens exactly as a tab
            // tap would. The item still falls through to the superclass.
            bottomNavView.setSelectedItemId(R.id.action_settings);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, the same step showFragment takes
        // before a swap.
        pauseVideos();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        //show the home fragment when a tag is emitted
        addDisposable(tagSubject.subscribe(tag -> {
            // Unlike tab switches, this one is added to the back stack, so back returns to the
            // screen shown before the tag arrived.
            showFragment(R.id.leftFrame, StatusFragment.newHomeInstance(), "home", true);
        }, timber.log.Timber::e));


        //purchase flow - hide ads when purchased
        addDisposable(billingManager.getAdsRemoved().subscribe(status -> {
            timber.log.Timber.i("Purchase found");
            adView.setVisibility(View.GONE);
            // Removing the view as well as hiding it frees its space at the bottom of the layout.
            relativeLayout.removeView(adView);
        }, timber.log.Timber::e));

        //purchase flow - request failed
        addDisposable(billingManager.getNoPurchaseStatus().subscribe(result -> {
            timber.log.Timber.i("Purchase request failed");
        }, timber.log.Timber::e));

        //show ads when no purchase is found
        addDisposable(billingManager.getPurchasesFound().subscribe(result -> {
            timber.log.Timber.i("Purchase not found");
            adView.setVisibility(View.VISIBLE);
            // An ad load is requested every time this stream emits.
            adView.loadAd();

        }, timber.log.Timber::e));
    }
}
