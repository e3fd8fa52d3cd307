/*
 * Builds one shared Retrofit on first use, pointed at the fixed base URL with Gson conversion, and
 * returns that same instance on every later call.
 */
package com.nortezo.retrofitclient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {
    private static Retrofit retrofit;
    private static final String BASE_URL = "https://service14.backend.example/";


    public static Retrofit getRetrofitInstance() {
        // A new builder is made on each call but used only while retrofit is still null. A whole
        // call may run up to 60 minutes, while connecting, each read and each write get 60
        // seconds.
        final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .callTimeout(60, TimeUnit.MINUTES)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);


        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient.build())
                    .build();
        }
        return retrofit;
    }
}
