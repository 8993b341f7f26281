package com.belmera.trumptweets;

import android.app.Application;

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
        component = DaggerAppComponent.builder()
                .networkModule(new AppModule(this))
                .build();
    }

    public ComponentFactory getComponent() {
        return component;
    }
}
