/*
 * Lists the activities this component can inject and builds a FragmentComponent from a
 * FragmentModule. Overloads are chosen by static type, so callers must pass the concrete activity
 * class.
 */
package com.belmera.trumptweets.di.component;

import com.belmera.trumptweets.di.module.FragmentModule;
import com.belmera.trumptweets.view.MainActivity;
import com.belmera.trumptweets.view.SplashActivity;
import com.belmera.trumptweets.view.VideoPlayerActivity;

/**
 * Activity-level injector. It also creates fragment components, which share this activity's
 * bindings.
 */
public interface ActivityComponent {
    FragmentComponent createFragmentComponent(FragmentModule fragmentModule);

    void inject(SplashActivity target);

    void inject(MainActivity target);

    void inject(VideoPlayerActivity target);

}
