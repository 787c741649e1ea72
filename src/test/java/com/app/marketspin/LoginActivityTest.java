/*
 * Tests the login screen against the stub server: form validation, a good login and what it
 * stores, and a failed symbol download after the token arrives. It also drives LoginCallback,
 * LoginBasicCallback and LoginResultObserver directly with refusals, then checks remembered
 * credentials and a wrong password. In the form, mPasswordInput holds the user name and
 * mUsernameInput the password, as rememberedLoginFillsTheForm shows.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.APICall;
import com.app.marketspin.utils.SharedPrefs;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.login.data.LoginBasicCallback;
import app.login.data.LoginCallback;
import app.login.data.LoginRepository;
import app.login.data.LoginResponse;
import app.login.data.LoginResultObserver;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class LoginActivityTest extends StubServerTest {
    @Test
    public void emptyUserNameIsRefusedWithoutACall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the password box is filled; the user-name box, mPasswordInput, stays empty and must
        // be refused before any request.
        login.binding.mUsernameInput.setText("demo123");
        login.binding.mLoginButton.performClick();

        assertEquals("Enter a Valid User Name", ShadowToast.getTextOfLatestToast());
        // The spinner never shows and no screen starts, so validation stops before a network call.
        assertNotEquals(View.VISIBLE, login.binding.mSpinner.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void goodLoginStoresSessionAndSymbolsAndOpensHome() {
        LoginActivity login = TestSupport.logIn("demo", "demo123");

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        // C1001 is the client code stored for demo; other tests key their preferences on it.
        assertEquals("C1001", SharedPrefs.getString2(login, "com.app.dtsv4.prefs.client.code"));
        assertNotEquals("EMPTY", SharedPrefs.getString2(login, "com.app.dtsv4.prefs.access.token"));
        // The symbol list is stored as JSON text, checked here by a substring.
        assertTrue(SharedPrefs.getString2(login, "com.app.dtsv4.all.symbols.list").contains("\"Symbol\":\"GOLD\""));
        assertTrue(SharedPrefs.getPrefs(login).getBoolean("com.first.install", false));
        String token = SharedPrefs.getString2(login, "com.app.dtsv4.prefs.access.token");
        // Neither the password nor the issued access token may appear in any logged message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("demo123") || log.msg.contains(token)));
    }

    @Test
    public void firstLoginWhoseSymbolFetchFailsShowsAnErrorAndStays() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mPasswordInput.setText("demo");
        login.binding.mUsernameInput.setText("demo123");
        login.binding.mLoginButton.performClick();
        // Waits up to 1000 × 10 ms, about 10 s, for OkHttp's running calls to drain, so the token
        // request has finished before the server stops.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) APICall.getClient().callFactory()).dispatcher();
        for (int i = 0; i < 1000 && calls.runningCallsCount() > 0; i++) Thread.sleep(10);
        server.stop(); // the token reply waits on the main looper; the symbol requests that follow it fail

        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Internal Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.binding.mSpinner.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Unlike a good login, this leaves the first-install flag false.
        assertFalse(SharedPrefs.getPrefs(login).getBoolean("com.first.install", false));
    }

    @Test
    public void refusedLoginsShowTheirReason() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginRepository repository = login.loginViewModel.repository;
        MutableLiveData<LoginResponse> result = new MutableLiveData<>();
        // Driven directly with no Call: a reply whose Message is not Success must come out as a
        // failure carrying that message.
        new LoginCallback(repository, "demo", "x", result).onResponse(null, Response.success(reply("Account locked", "4", "1")));
        // Idles the main looper so any value posted to result lands before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.getValue().success);
        assertEquals("Account locked", result.getValue().errorMessage);

        // A refresh refused after a good login does not pass the old success on.
        repository.response = reply("Success", "4", "1");
        // success is set by hand after parsing, so the callback holds an earlier success it could
        // wrongly carry over.
        repository.response.success = true;
        // A 400 reply with a body of {} created with a null media type.
        new LoginBasicCallback(repository, result).onResponse(null, Response.error(400, ResponseBody.create("{}", null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.getValue().success);

        // Success with userstatus 0: the observer must refuse the login with its own message and
        // start no screen.
        LoginResponse inactive = reply("Success", "4", "0");
        inactive.success = true;
        inactive.errorMessage = "success";
        new LoginResultObserver(login).onChanged(inactive);
        assertEquals("User Not Authorized to Login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Builds a LoginResponse the way Gson parses a server reply, from the Message, usertype and
     * userstatus keys. The message is pasted in unescaped, so it must not hold a quotation mark.
     */
    private static LoginResponse reply(String message, String userType, String userStatus) {
        return new Gson().fromJson("{\"Message\":\"" + message + "\",\"usertype\":\"" + userType
                + "\",\"userstatus\":\"" + userStatus + "\"}", LoginResponse.class);
    }

    @Test
    public void rememberedLoginFillsTheForm() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Remember-me values are stored before the screen is built, since the check reads the form
        // straight after setup.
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

        // The login request runs on OkHttp's threads, so the test waits in real time for the
        // toast.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No token is stored: the key still reads EMPTY, the value a good login must replace.
        assertEquals("EMPTY", SharedPrefs.getString2(login, "com.app.dtsv4.prefs.access.token"));
    }
}
