/*
 * Supplies app-wide objects: the App as a Context, the billing client, a Gson, a scheduler
 * transformer and SharedPreferences. provideContext is the root that the billing and preferences
 * methods take as input.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belmera.trumptweets.App;
import com.belmera.trumptweets.support.GsonAdapterFactoryProvider;

public class AppModule {

    private App app;

    public AppModule(App app){
        super();
        this.app = app;
    }

    public Context provideContext(){
        return app;
    }

    public ReactiveBilling provideBillingClient(Context context) {
        return ReactiveBilling.getInstance(context);
    }

    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // serializeNulls makes Gson write null fields as JSON null instead of dropping them.
        gsonBuilder.serializeNulls();
        gsonBuilder.registerTypeAdapterFactory(GsonAdapterFactoryProvider.create());
        return gsonBuilder.create();
    }

    public io.reactivex.ObservableTransformer<Object, Object> provideTransformer() {
        // Subscription work runs on the RxJava io scheduler and results are delivered on the
        // Android main thread; the lambda parameter is an Observable despite its name.
        return flowable -> flowable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public SharedPreferences provideSharedPreferences(Context context){
        // The preferences file is named after the package name, so a package a.b gives a file a.b,
        // opened in private mode for this app only.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
