/*
 * Supplies objects tied to one AppCompatActivity: the activity itself, an analytics tracker, a
 * GDPR dialog helper and the activity's layout inflater. The three creator methods use the
 * activity passed in as an argument, not the stored field.
 */
package com.belmera.trumptweets.di.module;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.support.AnalyticsTracker;
import com.belmera.trumptweets.support.GdprDialogHelper;

public class ActivityModule {

    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        super();
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public AnalyticsTracker createAnalyticsTracker(AppCompatActivity activity) {
        return new AnalyticsTracker(activity);
    }

    public GdprDialogHelper createGdprDialogHelper(AppCompatActivity activity) {
        return new GdprDialogHelper(activity);
    }

    /**
     * Returns the inflater of whichever activity is passed in, so it is bound to that activity.
     */
    public LayoutInflater provideLayoutInflater(AppCompatActivity activity) {
        return activity.getLayoutInflater();
    }

}
