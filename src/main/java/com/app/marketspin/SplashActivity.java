package com.app.marketspin;

import android.os.Bundle;
import android.os.Handler;

import app.splash.LoginNavigator;

import c.b.c.h_2;

public class SplashActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Handler handler = new Handler();
        LoginNavigator navigator = new LoginNavigator(SplashActivity.this);
        // The navigator runs 1500 ms later on the looper of the thread calling onCreate.
        handler.postDelayed(navigator, 1500);
    }
}
