/*
 * Starts the app as the launcher would and follows its first hand-off. Once the main looper is
 * advanced, the splash starts Login and finishes, and the Login screen built from that intent
 * shows the version line. This test needs no stub server, so it carries its own runner instead of
 * extending the server base class.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.marketspin.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app's start: the launcher intent shows the splash, then the Login screen (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashOpensLoginWithVersion() {
        // The intent carries the MAIN action and the LAUNCHER category and names the splash class
        // explicitly, matching what the launcher sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.app.marketspin", SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Robolectric keeps the main looper paused. Advancing its clock by 1.5 s runs the delayed
        // work due by then, including the splash's start of Login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.get().isFinishing());

        // Building Login from the splash's own intent checks the screen exactly as the splash
        // opens it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        TextView version = login.findViewById(R.id.TvVersion);
        assertEquals("Version 1.0", version.getText().toString());
        // Prints the screen reached and its version text to the test output.
        System.out.println("Screen after the splash: " + login.getClass().getSimpleName() + " (" + version.getText() + ")");
    }
}
