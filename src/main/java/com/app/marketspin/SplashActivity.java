/*
 * Shows the splash layout, then after 1500 ms runs a LoginNavigator through a Handler tied to the
 * calling thread's looper.
 */
package com.app.marketspin;

import android.os.Bundle;
import android.os.Handler;

import app.splash.LoginNavigator;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Handler handler = new Handler();
        LoginNavigator navigator = new LoginNavigator(SplashActivity.this);
        handler.postDelayed(navigator, 1500);
    }
}
