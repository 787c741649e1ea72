/*
 * Shows a pending order for review, refreshes the instrument's quote while the screen is visible,
 * and submits the order when the user confirms. The launching screen supplies the symbol and order
 * fields as intent extras. onCreate copies these into the bound views and starts a one-second
 * polling loop on pollHandler; onStop halts the loop and onStart resumes it, coordinated through
 * the shared polling flag and pollTask. confirmTrade turns the shown order type and side back into
 * numeric codes, calls the order view model, and shows the result in a full-screen popup built
 * inside an OrderResultCallback subclass.
 */
package com.app.marketspin.trade;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.databinding.ActivityConfirmTradeBinding;
import app.marketwatch.MarketWatchViewModel;
import app.marketwatch.Symbol;
import app.confirmtrade.ConfirmTradeQuoteObserver;
import app.confirmtrade.ConfirmTradeRefresher;
import app.confirmtrade.ConfirmTradeResponse;
import app.confirmtrade.ConfirmTradeViewModel;
import app.confirmtrade.MarketWatchClickListener;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ConfirmTradeActivity extends BaseActivity {

    public ActivityConfirmTradeBinding binding;
    public ConfirmTradeViewModel orderViewModel;
    public String accessToken;
    public Symbol tradeSymbol;
    public String symbolName;

    public MarketWatchViewModel quoteViewModel;

    /**
     * Created with no looper argument, so it posts onto the looper of the thread that builds the
     * activity, the main thread; every tick and its quote reload run there.
     */
    public Handler pollHandler = new Handler();
    /**
     * Kept so onStart can re-post the same loop; it stays null when no symbol extra arrived, and
     * then onStart never starts polling.
     */
    public Runnable pollTask;
    /**
     * Guard shared by the loop and the lifecycle: onCreate and onStart set it before posting,
     * onStop clears it, and a tick that finds it false does not re-post.
     */
    public boolean polling = false;
    public double lastPrice = 0.0;
    public double currentPrice = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_confirm_trade);

        Toolbar toolbar =  findViewById(R.id.appbar);
        toolbar.setTitle("Confirm Trade");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // A static, process-wide hook: whichever activity ran onCreate last owns session-expiry
        // handling, so this replaces any listener another screen set.
        SessionWatcher.expiryListener = new ConfirmTradeRefresher(this);
        orderViewModel = new ViewModelProvider(this).get(ConfirmTradeViewModel.class);

        quoteViewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);
        // Read once here; every later quote reload and the order call reuse this token.
        accessToken = SharedPrefs.getString2(ConfirmTradeActivity.this,"com.app.dtsv4.prefs.access.token");

        if (getIntent() != null) {
            tradeSymbol = (Symbol) getIntent().getSerializableExtra("com.app.dtsv4.trade.symbol");
            if (tradeSymbol != null) {
                symbolName = tradeSymbol.instrument;
                // The instrument string must hold at least two space-separated words, the first
                // shown as the symbol and the second as the expiry.
                String[] parts = symbolName.split(" ");
                binding.textViewSymbol.setText(parts[0]);
                binding.textViewExpiry.setText(parts[1]);
                binding.textViewQuantity.setText(getIntent().getStringExtra("com.app.dtsv4.trade.symbol.qty"));
                String price = getIntent().getStringExtra("com.app.dtsv4.trade.symbol.price");
                if (price != null) {
                    // Only a non-null price is shown; zero or negative, e.g. "0", reads "Market
                    // Price", while "125.50" is shown unchanged. The raw extra still goes to
                    // placeOrder either way.
                    if(Double.parseDouble(price) <= 0){
                        binding.textViewPrice.setText("Market Price");
                    }else{
                        binding.textViewPrice.setText(getIntent().getStringExtra("com.app.dtsv4.trade.symbol.price"));
                    }
                }
                binding.textViewValidity.setText(getIntent().getStringExtra("com.app.dtsv4.trade.symbol.validity"));
                binding.textViewOrderType.setText(getIntent().getStringExtra("com.app.dtsv4.trade.symbol.order.type"));
                binding.textViewOperation.setText(getIntent().getStringExtra("com.app.dtsv4.trade.symbol.operation"));
                binding.setSymbol(tradeSymbol);
                // The first load also registers the ConfirmTradeQuoteObserver, bound to this
                // activity's lifecycle; the polling reloads below call the loader without adding
                // observers.
                quoteViewModel.loadSecondaryWatchlist(accessToken, symbolName, "1", "1").observe(ConfirmTradeActivity.this, new ConfirmTradeQuoteObserver(this));
                // Set before the first post, so the onStart that follows onCreate finds polling
                // already true and does not post a second loop.
                polling = true;
                // Refresh the quote every second until the activity stops
                pollHandler.postDelayed(pollTask = new Runnable() {
                    @Override
                    public void run() {
                        // The loop starts in onCreate, and again in onStart once onStop has ended
                        // it.
                        if (polling) {
                            quoteViewModel.loadSecondaryWatchlist(accessToken, symbolName, "1", "1");
                            pollHandler.postDelayed(this, 1000);
                        } else {
                            pollHandler.removeCallbacksAndMessages(this);
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes only after onStop cleared the flag; on the first start after onCreate polling is
        // already true, and with no symbol pollTask is null.
        if (pollTask != null && !polling) {
            polling = true;
            pollHandler.postDelayed(pollTask, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        polling = false;
        // A null token removes every pending post on this handler, including the next tick.
        pollHandler.removeCallbacksAndMessages(null);
    }

    public void confirmTrade(View v){
        // Order type codes: "RL" gives "1", "SL" gives "2", and any other label, such as "MKT",
        // gives "3"; matching ignores case.
        String type = "3";
        if(binding.textViewOrderType.getText().toString().equalsIgnoreCase("RL")){
            type = "1";
        }else if(binding.textViewOrderType.getText().toString().equalsIgnoreCase("SL")){
            type = "2";
        }

        // Side codes: "Buy" gives "1", and anything else, including "Sell", gives "2".
        String operation = "2";
        if(binding.textViewOperation.getText().toString().equalsIgnoreCase("Buy")){
            operation = "1";
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        // Disabled so the button cannot send another order while this one is running; the callback
        // below hides the progress bar but leaves the button disabled.
        binding.buttonConfirm.setEnabled(false);

        // Quantity, price and validity come straight from the intent extras rather than the views,
        // so a price shown as "Market Price" is still sent as entered.
        orderViewModel.placeOrder(accessToken,
                SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code"),
                symbolName, operation,
                getIntent().getStringExtra("com.app.dtsv4.trade.symbol.qty"),
                getIntent().getStringExtra("com.app.dtsv4.trade.symbol.price"),
                getIntent().getStringExtra("com.app.dtsv4.trade.symbol.validity"),
                type, SharedPrefs.getString2(ConfirmTradeActivity.this,"com.app.dtsv4.macip"))
                .observe(this, new OrderResultCallback(this) {
            // Runs on the main thread when the order LiveData emits while this activity is at
            // least started.
            @Override
            public void onChanged(ConfirmTradeResponse confirmTradeResponse) {
                binding.progressBar.setVisibility(View.GONE);
                LayoutInflater layoutInflater
                        = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.pop_up_trade, null);
                final PopupWindow mypopupWindow;
                mypopupWindow = new PopupWindow(
                        popupView,
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        true);
                // The popup is focusable and fills the window; the operation text view only
                // supplies the window token used for centering.
                mypopupWindow.showAtLocation((View) findViewById(R.id.text_view_operation), Gravity.CENTER, 0, 0);

                TextView close = mypopupWindow.getContentView().findViewById(R.id.TvClose);
                TextView info = mypopupWindow.getContentView().findViewById(R.id.TvInfo);
                TextView okay = mypopupWindow.getContentView().findViewById(R.id.TvOkay);

                // The status matches "Success" ignoring case, and any other status is titled
                // "Failed". Both branches show the first data entry's message, so the response
                // must carry at least one entry.
                if(confirmTradeResponse.description.status.equalsIgnoreCase("Success")){
                    close.setText("Success");
                    info.setText(confirmTradeResponse.data.get(0).message);
                } else {
                    close.setText("Failed");
                    info.setText(confirmTradeResponse.data.get(0).message);
                }

                // Here this is the OrderResultCallback, not the activity; the listener reaches the
                // activity through the callback's activity field.
                okay.setOnClickListener(new MarketWatchClickListener(this,mypopupWindow));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stores only the time of day, e.g. 14:05:09, with no date, each time the user touches the
        // screen or presses a key here.
        Date currentTime = Calendar.getInstance().getTime();
        String getTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(currentTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", getTime);
    }

    /**
     * The order-result observer; the popup's Okay listener reads the activity from it.
     */
    public abstract static class OrderResultCallback implements Observer<ConfirmTradeResponse> {
        public final ConfirmTradeActivity activity;

        public OrderResultCallback(ConfirmTradeActivity activity) {
            this.activity = activity;
        }
    }
}
