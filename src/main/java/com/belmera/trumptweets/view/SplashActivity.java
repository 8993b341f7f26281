package com.belmera.trumptweets.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import f.a.e_2;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Waits for the device token to be published and then opens MainActivity. Errors on the token or
 * publish streams open it as well.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.progressBar) ProgressBar progressBar;
    /**
     * Kept separate from the base disposables so that subscribeToUpdates can use its size as a
     * started flag. It is cleared only in onDestroy.
     */
    private f.a.m.a disposables2 = new f.a.m.a();
    @Inject DeviceTokenRepository profileRepository;


    private void startInitialization() {
        addDisposable(e_2
            //inject dependencies on a background thread, then continue on the main thread
            //after a delay
            .x(() -> {
                getActivityComponent().d(SplashActivity.this);
                return new Object();
            })
            .j(1000L, TimeUnit.MILLISECONDS)
            .O(f.a.s.a.b())
            .C(f.a.l.c.a.a())
            .L(success -> {
                    subscribeToUpdates();
                }, l.a.a::b
        ));

    }

    private void subscribeToUpdates() {
        if (disposables2.f() > 0) return;
        //start the subscription just once by checking size of disposable

        //wait for the device token and publish it
        disposables2.c(profileRepository.getTokenUpdates()
                .L(result -> {
                    profileRepository.publishToken(result);

                }, error -> {
                    l.a.a.b(error);
                    openMainActivity();
                }));

        //log profile updates
        disposables2.c(profileRepository.getPendingSync()
                .L(count -> {
                    l.a.a.a("profile updated - rows affected: %d", count);
                }, error -> {
                    l.a.a.b(error);
                }));

        //open the main screen once the profile is posted, or on error
        disposables2.c(profileRepository.getPendingTokenUpdates()
                .L(result -> {
                    openMainActivity();
                }, error -> {
                    l.a.a.b(error);
                    openMainActivity();
                }));
    }

    private void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.a(this);
        int white = b.g.e.a.d(this, android.R.color.white);
        progressBar.getIndeterminateDrawable().setColorFilter(white, PorterDuff.Mode.SRC_ATOP);

        startInitialization();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables2.d();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // profileRepository is only non-null after injection has finished. Before that,
        // initialization restarts only when disposables.f() is 0.
        if (profileRepository != null) {
            subscribeToUpdates();
        } else if (disposables.f() == 0) {
            startInitialization();
        }
    }



}
