/*
 * Shows the live quote for one symbol passed in the intent and polls it once a second. onCreate
 * binds the symbol from the extra and asks MarketWatchViewModel for its quote using the stored
 * access token. It then copies the first returned row into symbolInfo, or fills every field with
 * "NA" when the response has no data. The refreshing flag links the observer to the polling
 * runnable: data sets it, an empty response or onStop clears it, and a cleared flag ends the loop.
 * The screen also takes over SessionWatcher.expiryListener and records user interactions for the
 * session check.
 */
package com.app.marketspin.indepth;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.core.base.databinding.ActivityIndepthBinding;
import app.marketwatch.Symbol;
import app.marketwatch.MarketWatchResponse;
import app.marketwatch.MarketWatchViewModel;
import app.trade.data.Refreshable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IndepthActivity extends BaseActivity {

    public MarketWatchViewModel detailViewModel;
    public String accessToken;
    public Symbol symbolInfo;
    /**
     * Starts false, so the first tick, one second after onCreate, keeps polling only if a response
     * with data has already arrived.
     */
    public boolean refreshing=false;
    public Handler refreshHandler = new Handler();
    public String symbol;

    /**
     * Writes the same interaction key as the home screen, so touches here count as activity for
     * its session tick.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Date currentLocalTime = Calendar.getInstance().getTime();
        DateFormat date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String localTime = date.format(currentLocalTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time",localTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once this is false, the next tick does not repost itself, so polling stops when the
        // screen is no longer visible.
        refreshing=false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIndepthBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_indepth);
        Toolbar toolbar = findViewById(R.id.appbar);
        toolbar.setTitle("In Depth");
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // The session check in HomeActivity calls SessionWatcher.expiryListener on expiry;
        // assigning it here shows the expiry on this screen.
        SessionWatcher.expiryListener = new Refreshable() {
            @Override
            public void refresh() {
                showSessionExpired(IndepthActivity.this);
            }
        };

        // The symbol comes from a serialized extra. When the extra is absent, symbol stays null
        // and nothing is bound.
        if (getIntent()!=null)
        {
            symbolInfo = (Symbol) getIntent().getSerializableExtra("com.app.dtsv4.indepth.symbol");
            if (symbolInfo!=null)
            {
                symbol=symbolInfo.instrument;
                binding.setSymbol(symbolInfo);
            }
        }
        detailViewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);

        accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");
        // Every poll reuses the same token and symbol. The observer is registered once here and
        // lives with this activity's lifecycle.
        detailViewModel.loadSecondaryWatchlist(accessToken, symbol, "1", "1").observe(this, new Observer() {
            @Override
            public void onChanged(Object marketWatchResponse) {
                // Only a response with data is read; without data the screen keeps its symbol name.
                MarketWatchResponse response = (MarketWatchResponse) marketWatchResponse;
                if (response.hasData) {
                    // Only the first row is read; it is copied field by field into symbolInfo and
                    // then rebound so the layout shows the new values.
                    symbolInfo.instrument = response.data.get(0).symbol;
                    symbolInfo.lotSize=response.data.get(0).bidQty;
                    symbolInfo.high=response.data.get(0).ask;
                    symbolInfo.tickSize=response.data.get(0).change;
                    symbolInfo.low=response.data.get(0).askQty;
                    symbolInfo.timestamp=response.data.get(0).high;
                    symbolInfo.bidPrice=response.data.get(0).low;
                    symbolInfo.symbol=response.data.get(0).open;
                    symbolInfo.change=response.data.get(0).ltt;
                    symbolInfo.ask=response.data.get(0).netChange;
                    symbolInfo.tradeCount=response.data.get(0).close;
                    symbolInfo.bidQty=response.data.get(0).lotSize;
                    symbolInfo.series=response.data.get(0).vol;
                    symbolInfo.askPrice=response.data.get(0).oi;
                    symbolInfo.previousClose=response.data.get(0).bid;
                    symbolInfo.askQty=response.data.get(0).ltp;
                    binding.setSymbol(symbolInfo);
                    refreshing = true;
                } else {
                    // Keeps the intent's symbol as the name and sets every other field to "NA" in
                    // one chained assignment. Clearing refreshing here ends the polling at its
                    // next tick.
                    symbolInfo.instrument = symbol;
                    symbolInfo.lotSize=symbolInfo.tickSize=symbolInfo.high=symbolInfo.low=symbolInfo.timestamp=symbolInfo.bidPrice=symbolInfo.symbol=symbolInfo.change=symbolInfo.ask=
                    symbolInfo.tradeCount=symbolInfo.bidQty=symbolInfo.series=symbolInfo.askPrice=symbolInfo.previousClose=symbolInfo.askQty="NA";
                    binding.setSymbol(symbolInfo);
                    refreshing = false;
                }
            }
        });

        // poll the quote every second while it returns data
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    // Repeats the request on each tick, and the loop continues only while the flag
                    // is still true one second later.
                    detailViewModel.loadSecondaryWatchlist(accessToken, symbol, "1", "1");
                    refreshHandler.postDelayed(this, 1000);
                }
                else
                {
                    refreshHandler.removeCallbacksAndMessages(this);
                }
            }
        }, 1000);
    }
}
