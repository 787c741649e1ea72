package com.app.marketspin.utils;

import android.app.AlertDialog;
import android.content.Context;

import c.b.c.h_2;
import c.n.s;

import com.app.marketspin.R;

import app.login.data.LoginViewModel;
import app.trade.data.LogoutClickListener;

public class BaseActivity extends h_2 {
    public LoginViewModel viewModel = new s.a(getApplication()).a(LoginViewModel.class);

    static {
        System.loadLibrary("native-lib");
    }

    /**
     * The dialog cannot be cancelled, so the Okay button with its logout listener is the only way
     * to close it.
     */
    public void showSessionExpired(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("Session Expired");
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setMessage("Session Expired due to inactivity");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new LogoutClickListener(this, context));

        // When the activity is already finishing, the dialog is never shown and nothing else
        // happens.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    public static native String stringFromJNIIRefreshGrantType();
}
