package com.belmera.trumptweets.view;

import androidx.appcompat.app.c_2;

public final class BaseFragmentInjector {
    public static void injectActivity(BaseFragment instance, c_2 activity) {
        // activity backs string lookup and view finding in the snackbar helpers, so it must be set
        // before they run.
        instance.activity = activity;
    }
}
