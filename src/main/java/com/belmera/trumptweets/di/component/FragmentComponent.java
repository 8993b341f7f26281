/*
 * Declares the fragment injections an activity component provides through createFragmentComponent,
 * one per fragment type.
 */
package com.belmera.trumptweets.di.component;

import com.belmera.trumptweets.view.AboutFragment;
import com.belmera.trumptweets.view.SettingsFragment;
import com.belmera.trumptweets.view.StatusFragment;

public interface FragmentComponent {
    void inject(StatusFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(AboutFragment fragment);
}
