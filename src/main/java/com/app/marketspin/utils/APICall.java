/*
 * Builds a single Retrofit client on first use and reuses it afterwards. That client logs at BASIC
 * level, waits up to 100 seconds to connect and to read, and converts JSON with Gson. Its base URL
 * comes from the native method stringFromJNIIBaseURL. The static block loads native-lib when the
 * class initializes, before that method can be called.
 */
package com.app.marketspin.utils;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class APICall {

    public static Retrofit client;
    public static Retrofit fallbackClient;

    // Loads the native library that supplies the base URL.
    static {
        System.loadLibrary("native-lib");
    }

    public static Retrofit getClient() {
        // Only the first call builds the client; later calls return the stored instance.
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BASIC logs request and response lines without headers or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.addInterceptor(logging);
            // 100 second timeouts
            httpClientBuilder.connectTimeout(100L, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(100L, TimeUnit.SECONDS);
            OkHttpClient httpClient = httpClientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The native string is the base against which Retrofit resolves every relative
            // endpoint path.
            retrofitBuilder.baseUrl(stringFromJNIIBaseURL());

            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(httpClient);
            client = retrofitBuilder.build();
        }

        return client;
    }


    public static native String stringFromJNIIBaseURL();
}
