/*
 * Base activity for screens that need a LoginViewModel and the session-expiry hook. It creates the
 * view model in onCreate. The static SessionWatcher.expiryListener is handed between screens
 * across resume and destroy. showSessionExpired opens a modal dialog whose only button runs a
 * LogoutClickListener. Loading native-lib in the static block makes stringFromJNIIRefreshGrantType
 * callable.
 */
package com.app.marketspin.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;

import app.login.data.LoginViewModel;
import app.trade.data.LogoutClickListener;
import app.trade.data.Refreshable;
import common.auth.session.SessionWatcher;

public class BaseActivity extends AppCompatActivity {
    public LoginViewModel viewModel;
    private Refreshable sessionHook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling the factory directly builds a fresh LoginViewModel on every onCreate rather than
        // one kept by a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(LoginViewModel.class);
    }

    // A screen sets its session-expired hook in onCreate; coming back to it names it again.
    @Override
    protected void onResume() {
        super.onResume();
        // Example: screen A sets LA and resumes, so it stores LA. Screen B then sets LB. When A
        // resumes again, the static field is set back to LA.
        if (sessionHook == null) sessionHook = SessionWatcher.expiryListener;
        else SessionWatcher.expiryListener = sessionHook;
    }

    // A screen that goes away no longer holds the hook, so the static field keeps no destroyed screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still holds this screen's hook. Destroying A after B
        // took over leaves LB in place.
        if (SessionWatcher.expiryListener == sessionHook) SessionWatcher.expiryListener = null;
    }

    static {
        System.loadLibrary("native-lib");
    }

    public void showSessionExpired(Context context) {

        // The dialog is built on the passed context, which need not be this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("Session Expired");
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setMessage("Session Expired due to inactivity");
        // Not cancelable, so only the Okay button, and with it the logout listener, closes the
        // dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new LogoutClickListener(this, context));

        // Avoids showing a dialog window for an activity that is already closing.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    public static native String stringFromJNIIRefreshGrantType();
}
