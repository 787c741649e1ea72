package com.app.marketspin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.TradeServer;

/** Starts the stub trading server on the port of the configured base URL; waits on the main looper. */
public final class TestSupport {
    public static TradeServer startServer() {
        return TradeServer.start(URI.create(System.getenv("MARKETSPIN_BASE_URL")).getPort());
    }

    /** Runs the main looper (where Retrofit hands its callbacks) until done, for at most 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
