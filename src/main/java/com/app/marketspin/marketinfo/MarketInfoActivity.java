/*
 * Market info menu screen: it sets up a toolbar with a back indicator and points the shared
 * session-expiry listener at a prompt on this screen. Clicking one of three text views opens
 * TopGainerLosersVolumeActivity with a header chosen by that view. Each user interaction saves the
 * current time of day to preferences.
 */
package com.app.marketspin.marketinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.trade.data.Refreshable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MarketInfoActivity extends BaseActivity {

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Only the time of day is saved, as HH:mm:ss in the default locale (for example 14:05:09),
        // with no date, and each interaction overwrites the last value.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String startTime = formatter.format(date);
        SharedPrefs.putString(MarketInfoActivity.this, "com.app.dtsv4.prefs.user.interaction.time", startTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_info);

        Toolbar appbar = findViewById(R.id.appbar);
        appbar.setTitle("Market Info");
        getDelegate().setSupportActionBar(appbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // SessionWatcher.expiryListener is static, so the screen that last assigned it replaces the previous value.
        // TopGainerLosersVolumeActivity assigns it too.
        SessionWatcher.expiryListener = new Refreshable() {
            @Override
            public void refresh() {
                // Shows the session-expired prompt on this screen whenever the listener is
                // refreshed.
                showSessionExpired(MarketInfoActivity.this);
            }
        };
    }

    /**
     * The keyHeader values must exactly match the strings TopGainerLosersVolumeActivity switches
     * on; clicks on any other view id do nothing.
     */
    public void manageClicks(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.text_view_top_gainers:
                intent = new Intent(this, TopGainerLosersVolumeActivity.class);
                intent.putExtra("keyHeader", "Top Gainers");
                startActivity(intent);
                break;
            case R.id.text_view_top_losers:
                intent = new Intent(this, TopGainerLosersVolumeActivity.class);
                intent.putExtra("keyHeader", "Top Losers");
                startActivity(intent);
                break;
            case R.id.text_view_top_volume:
                intent = new Intent(this, TopGainerLosersVolumeActivity.class);
                intent.putExtra("keyHeader", "Top Volume");
                startActivity(intent);
                break;
        }
    }
}
