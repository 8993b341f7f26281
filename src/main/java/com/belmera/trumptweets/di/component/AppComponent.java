/*
 * Declares the app-wide component, which creates an activity-scoped component from an
 * ActivityModule.
 */
package com.belmera.trumptweets.di.component;

import com.belmera.trumptweets.di.module.ActivityModule;

public interface AppComponent {
    ActivityComponent create(ActivityModule activityModule);
}
