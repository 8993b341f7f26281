/*
 * Assigns a RateDialog's preferences, activity and inflater fields directly, with one static
 * setter per field. The listeners read these fields when clicked, but the package name read in the
 * constructor is not updated.
 */
package com.belmera.trumptweets.support;

import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

public final class RateDialogMembersInjector {
    public static void injectPreferences(RateDialog instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectActivity(RateDialog instance, AppCompatActivity activity) {
        instance.activity = activity;
    }

    public static void injectInflater(RateDialog instance, LayoutInflater inflater) {
        instance.inflater = inflater;
    }
}
