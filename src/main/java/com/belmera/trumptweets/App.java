package com.belmera.trumptweets;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.belmera.trumptweets.di.component.ComponentFactory;
import com.belmera.trumptweets.di.component.DaggerAppComponent;
import com.belmera.trumptweets.di.module.AppModule;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Builds the application-wide component once; every activity creates its own component from it.
 */
public class App extends Application {

    private ComponentFactory component;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        // The night-mode choice SettingsFragment saves: on passes 2, off passes 1, as its switch does.
        AppCompatDelegate.setDefaultNightMode(
                getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("night_mode", false) ? 2 : 1);
        component = DaggerAppComponent.builder()
                .networkModule(new AppModule(this))
                .build();
    }

    public ComponentFactory getComponent() {
        return component;
    }
}
