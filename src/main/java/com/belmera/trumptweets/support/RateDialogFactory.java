/*
 * Builds a RateDialog from the given preferences, activity and inflater. Each call returns a new
 * instance, whose constructor reads the package name and sets up the button listeners at once.
 */
package com.belmera.trumptweets.support;

import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

public final class RateDialogFactory {
    public static RateDialog newInstance(SharedPreferences preferences, AppCompatActivity activity, LayoutInflater inflater) {
        return new RateDialog(preferences, activity, inflater);
    }
}
