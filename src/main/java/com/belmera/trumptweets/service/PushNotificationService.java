/*
 * Receives each new messaging registration token from Firebase and saves it in the app's private
 * preferences under device_token, overwriting the previous value.
 */
package com.belmera.trumptweets.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushNotificationService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Context context = getApplicationContext();
        // The preferences file is named after the package, which is the same file SettingsFragment
        // uses for night_mode.
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);

        //persist the newest registration token for the device
        sharedPref.edit()
                .putString("device_token", token)
                .apply();
    }

}
