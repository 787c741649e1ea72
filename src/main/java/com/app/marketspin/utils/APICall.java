package com.app.marketspin.utils;

import d.d.b.j_2;

import g.k0.c_2;
import g.l0.a;
import g.z;

import j.f0;

import java.util.concurrent.TimeUnit;

public class APICall {

    public static f0 client;
    public static f0 fallbackClient;

    // Loads the native library that supplies the base URL.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Builds the client on the first call and caches it in the static field, so every later call
     * returns that same instance with the same settings.
     */
    public static f0 getClient() {
        if (client == null) {
            a logging = new a();
            logging.b_3 = a.a_2.BODY;
            z.a okHttpClient = new   z.a();
            okHttpClient.c.add(logging);
            // 100 second timeouts
            okHttpClient.r_2 = c_2.b("timeout", 100L, TimeUnit.SECONDS);
            okHttpClient.s = c_2.b("timeout", 100L, TimeUnit.SECONDS);
            z client2 = new z(okHttpClient);
            f0.b retrofitBuilder = new f0.b();
            // The base URL is read from native code only when the client is first built, so a
            // different value afterwards does not reach the cached client.
            retrofitBuilder.a(stringFromJNIIBaseURL());

            j_2 gson = new j_2();
            retrofitBuilder.d.add(new j.k0.a.a(gson));
            retrofitBuilder.b = client2;
            client = retrofitBuilder.b();
        }

        return client;
    }


    public static native String stringFromJNIIBaseURL();
}
