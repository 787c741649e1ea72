package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StubServerTest {
    @Test
    public void emptyUserNameIsRefusedWithoutACall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mUsernameInput.setText("demo123");
        login.binding.mLoginButton.performClick();

        assertEquals("Enter a Valid User Name", ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, login.binding.mSpinner.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void goodLoginStoresSessionAndSymbolsAndOpensHome() {
        LoginActivity login = TestSupport.logIn("demo", "demo123");

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("C1001", SharedPrefs.getString2(login, "com.app.dtsv4.prefs.client.code"));
        assertNotEquals("EMPTY", SharedPrefs.getString2(login, "com.app.dtsv4.prefs.access.token"));
        assertTrue(SharedPrefs.getString2(login, "com.app.dtsv4.all.symbols.list").contains("\"Symbol\":\"GOLD\""));
        assertTrue(SharedPrefs.getPrefs(login).getBoolean("com.first.install", false));
    }

    @Test
    public void rememberedLoginFillsTheForm() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SharedPrefs.putBoolean(context, "com.app.dtsv4.prefs.remember.me", true);
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.username", "demo");
        SharedPrefs.putString(context, "com.app.dtsv4.prefs.password", "demo123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals("demo", login.binding.mPasswordInput.getText().toString()); // slot 1, the user-name box
        assertEquals("demo123", login.binding.mUsernameInput.getText().toString());
        assertTrue(login.binding.mRememberCheck.isChecked());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithErrorToast() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mPasswordInput.setText("demo");
        login.binding.mUsernameInput.setText("wrong");
        login.binding.mLoginButton.performClick();

        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("EMPTY", SharedPrefs.getString2(login, "com.app.dtsv4.prefs.access.token"));
    }
}
