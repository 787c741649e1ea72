/*
 * Runnable that opens LoginActivity from the given SplashActivity and then finishes the splash
 * screen. requireNonNull makes a null activity fail at once with a NullPointerException.
 */
package app.splash;

import android.content.Intent;

import com.app.marketspin.SplashActivity;
import com.app.marketspin.login.LoginActivity;

import java.util.Objects;

public final class LoginNavigator implements Runnable {
    public final  SplashActivity activity;

    public LoginNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);

        activity.finish();
    }
}
