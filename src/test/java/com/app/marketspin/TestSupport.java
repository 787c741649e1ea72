/*
 * Shared helpers for the UI tests: a login through the real Login screen, raw HTTP calls to the
 * stub server carrying the token the app stored, order placement through those calls, and a wait
 * loop that pumps the main looper. The base URL is read from the MARKETSPIN_BASE_URL environment
 * variable both when starting the server and when calling it, so the two always agree on the port.
 */
package com.app.marketspin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.SharedPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.TradeServer;

/** Starts the stub trading server on the port of the configured base URL; waits on the main looper. */
public final class TestSupport {
    public static TradeServer startServer() {
        // The variable must be set, and its URL must name a port explicitly, because URI.getPort
        // returns -1 when none is given.
        return TradeServer.start(URI.create(System.getenv("MARKETSPIN_BASE_URL")).getPort());
    }

    /** Logs in through the Login screen as a user does and waits for the screen it opens. */
    public static LoginActivity logIn(String user, String password) {
        // setup() takes the screen through create, start and resume, so its views and click
        // handlers exist before they are used.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mPasswordInput.setText(user); // slot 1, the visible user-name box
        login.binding.mUsernameInput.setText(password);
        login.binding.mLoginButton.performClick();
        // The login reply arrives asynchronously, and a started activity is the sign that it
        // succeeded. Using peek leaves that intent for the caller to take.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Calls the stub server as the logged-in client (GET when form is null, else a form POST); returns the body. */
    public static String call(Context context, String path, String form) {
        try {
            // The path is appended as is, so the base URL must end in a slash for paths such as
            // api/Trade/validateTrade.
            URL url = new URL(System.getenv("MARKETSPIN_BASE_URL") + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Sends the access token the app saved at login, so calls work only after logIn has
            // run in the same test.
            connection.setRequestProperty("Authorization",
                    "Bearer " + SharedPrefs.getString2(context, "com.app.dtsv4.prefs.access.token"));
            if (form != null) {
                // Writing a body makes the request a POST, and setDoOutput must be set before
                // getOutputStream is called.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws IOException for an error status, so a refused request surfaces
            // as the AssertionError below rather than as an error body.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapping the exception as AssertionError fails the test without making callers
            // handle checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Places an order for C1001 (validity Day) on the stub: operation 1 buys, 2 sells; returns the reply body. */
    public static String placeOrder(String symbol, String operation, int qty, String price, String orderType) {
        // Only the symbol is URL-encoded, since its space would otherwise break the form; the
        // other values are sent as given.
        return call(RuntimeEnvironment.getApplication(), "api/Trade/validateTrade",
                "clientcode=C1001&symbol=" + URLEncoder.encode(symbol, StandardCharsets.UTF_8) + "&operation=" + operation
                        + "&qty=" + qty + "&price=" + price + "&validity=Day&ordertype=" + orderType);
    }

    /** The window added last (a popup's decor view, holding its content). */
    public static View latestWindow(Activity activity) {
        // The shadow window manager lists views in the order they were added, so the last one is
        // the newest window; an empty list makes get throw.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Runs the main looper (where Retrofit hands its callbacks) until done, for at most 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        // The condition is checked before any idling, so one that is already true returns at once.
        // Otherwise each round idles the looper, then sleeps 10 ms so server and network threads
        // can make progress.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // After 10 s the test fails with "timed out" instead of hanging.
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
