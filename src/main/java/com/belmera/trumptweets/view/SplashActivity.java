/*
 * Shows a white spinner. After a one second delay it injects dependencies on an I/O thread, then
 * on the main thread subscribes once to the device token streams. The main activity opens when the
 * pending token update stream emits or fails, or when the token stream fails. subscribeToUpdates
 * keeps its subscriptions in updateDisposables, apart from the base disposables, and onResume
 * restarts whichever stage has not yet begun.
 */
package com.belmera.trumptweets.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Not empty once subscribeToUpdates has run, and cleared only in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable updateDisposables = new io.reactivex.disposables.CompositeDisposable();
    @Inject DeviceTokenRepository profileRepository;


    private void startInitialization() {
        addDisposable(Observable
            //inject dependencies on a background thread, then continue on the main thread
            //after a delay
            .fromCallable(() -> {
                // Runs on an I/O thread, and profileRepository stays null until it finishes.
                // onResume relies on that null.
                getActivityComponent().inject(SplashActivity.this);
                return new Object();
            })
            .delaySubscription(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(success -> {
                    // observeOn makes this run on the main thread, where starting an activity is
                    // allowed.
                    subscribeToUpdates();
                }, timber.log.Timber::e
        ));

    }

    private void subscribeToUpdates() {
        // Both onResume and the initialization callback can reach this point. The guard stops a
        // second set of subscriptions.
        if (updateDisposables.size() > 0) return;
        //start the subscription just once by checking size of disposable

        //wait for the device token and publish it
        updateDisposables.add(profileRepository.getTokenUpdates()
                .subscribe(result -> {
                    // Each token received is passed to publishToken. What that call returns is not
                    // used here.
                    profileRepository.publishToken(result);

                }, error -> {
                    timber.log.Timber.e(error);
                    // A token error still moves on, so a failure does not keep the user on the
                    // splash.
                    openMainActivity();
                }));

        //log profile updates
        updateDisposables.add(profileRepository.getPendingSync()
                .subscribe(count -> {
                    timber.log.Timber.d("profile updated - rows affected: %d", count);
                }, error -> {
                    timber.log.Timber.e(error);
                }));

        //open the main screen once the profile is posted, or on error
        updateDisposables.add(profileRepository.getPendingTokenUpdates()
                .subscribe(result -> {
                    openMainActivity();
                }, error -> {
                    timber.log.Timber.e(error);
                    openMainActivity();
                }));
    }

    private void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish takes the splash off the back stack, so back from the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        int white = androidx.core.content.ContextCompat.getColor(this, android.R.color.white);
        // SRC_ATOP tints the spinner's drawable white.
        progressBar.getIndeterminateDrawable().setColorFilter(white, PorterDuff.Mode.SRC_ATOP);

        startInitialization();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the three update subscriptions, and the container stays usable.
        updateDisposables.clear();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // profileRepository is only non-null after injection has finished. Before that,
        // initialization restarts only when disposables.size() is 0.
        if (profileRepository != null) {
            subscribeToUpdates();
        } else if (disposables.size() == 0) {
            startInitialization();
        }
    }



}
