/*
 * Initializes JodaTimeAndroid, applies the saved night mode, and then builds the Dagger
 * AppComponent around an AppModule that holds this Application. The component is stored once in a
 * field and handed out by getComponent, and activities create their own components from it.
 */
package com.belmera.trumptweets;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.belmera.trumptweets.di.component.AppComponent;
import com.belmera.trumptweets.di.component.DaggerAppComponent;
import com.belmera.trumptweets.di.module.AppModule;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Builds the application-wide component once; every activity creates its own component from it.
 */
public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        // The night-mode choice SettingsFragment saves, applied as its switch does.
        AppCompatDelegate.setDefaultNightMode(
                getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("night_mode", false)
                        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getComponent() {
        // Null if called before onCreate has run.
        return component;
    }
}
