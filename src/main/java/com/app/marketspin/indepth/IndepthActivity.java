package com.app.marketspin.indepth;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import c.h.b.f_2;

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
     * Set true only by a response with data, and cleared by a response without data or by onStop.
     * The one-second poll runs only while it is true.
     */
    public boolean refreshing=false;
    public Handler refreshHandler = new Handler();
    public String symbol;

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
        // Ends the poll at its next tick. Only onCreate starts the poll, so returning to this
        // screen does not resume it.
        refreshing=false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIndepthBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_indepth);
        Toolbar toolbar = findViewById(R.id.appbar);
        toolbar.setTitle("In Depth");
        n().x(toolbar);
        o().m(true);
        o().n(R.drawable.ic_back);

        // The session check in HomeActivity calls f_2.k on expiry; assigning it here shows the
        // expiry on this screen.
        f_2.k = new Refreshable() {
            @Override
            public void refresh() {
                showSessionExpired(IndepthActivity.this);
            }
        };

        if (getIntent()!=null)
        {
            // The screen expects a Symbol under this key; without one, symbolInfo and symbol stay
            // null.
            symbolInfo = (Symbol) getIntent().getSerializableExtra("com.app.dtsv4.indepth.symbol");
            if (symbolInfo!=null)
            {
                symbol=symbolInfo.instrument;
                binding.setSymbol(symbolInfo);
            }
        }
        detailViewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);

        accessToken = SharedPrefs.getString(this, "com.app.dtsv4.prefs.access.token");
        detailViewModel.loadSecondaryWatchlist(accessToken, symbol, "1", "1").observe(this, new Observer() {
            @Override
            public void onChanged(Object marketWatchResponse) {
                // Both branches read data.get(0), so every response must hold at least one entry.
                MarketWatchResponse response = (MarketWatchResponse) marketWatchResponse;
                if (response.hasData) {
                    symbolInfo.instrument = response.data.get(0).instrument;
                    symbolInfo.lotSize=response.data.get(0).lotSize;
                    symbolInfo.high=response.data.get(0).high;
                    symbolInfo.tickSize=response.data.get(0).tickSize;
                    symbolInfo.low=response.data.get(0).low;
                    symbolInfo.timestamp=response.data.get(0).timestamp;
                    symbolInfo.bidPrice=response.data.get(0).bidPrice;
                    symbolInfo.symbol=response.data.get(0).symbol;
                    symbolInfo.change=response.data.get(0).change;
                    symbolInfo.ask=response.data.get(0).ask;
                    symbolInfo.tradeCount=response.data.get(0).tradeCount;
                    symbolInfo.bidQty=response.data.get(0).bidQty;
                    symbolInfo.series=response.data.get(0).series;
                    symbolInfo.askPrice=response.data.get(0).askPrice;
                    symbolInfo.previousClose=response.data.get(0).previousClose;
                    symbolInfo.askQty=response.data.get(0).askQty;
                    binding.setSymbol(symbolInfo);
                    refreshing = true;
                } else {
                    symbolInfo.instrument = response.data.get(0).instrument;
                    // These fields are all strings. A response without data shows NA in each field
                    // and stops polling.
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
                // The first tick runs one second after onCreate. If no response with data has
                // arrived by then, the flag is still false and polling never starts.
                if (refreshing) {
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
