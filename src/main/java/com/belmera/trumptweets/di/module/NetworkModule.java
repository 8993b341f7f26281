/*
 * Builds the HTTP stack in order: an OkHttpClient, then a Retrofit over that client and a Gson,
 * then the ApiService created from that Retrofit.
 */
package com.belmera.trumptweets.di.module;

import com.google.gson.Gson;
import com.belmera.trumptweets.service.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class NetworkModule {

    public OkHttpClient provideClient() {
        // The logging interceptor is configured but never attached to the client.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 30 seconds; a request that stalls longer than
        // that in any of these phases fails with a timeout exception.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The Gson converter parses bodies with the injected Gson, and the RxJava2 adapter lets
        // ApiService methods return RxJava2 types.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        // The base URL is read from the api.url system property, with a fixed default when it is
        // unset; Retrofit rejects a base URL whose path does not end in a slash.
        builder.baseUrl(System.getProperty("api.url", "https://api.example/"));
        return builder.build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
