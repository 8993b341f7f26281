/*
 * Sets BaseFragment's package-private activity field from outside the class.
 */
package com.belmera.trumptweets.view;

import androidx.appcompat.app.AppCompatActivity;

public final class BaseFragmentInjector {
    public static void injectActivity(BaseFragment instance, AppCompatActivity activity) {
        instance.activity = activity;
    }
}
