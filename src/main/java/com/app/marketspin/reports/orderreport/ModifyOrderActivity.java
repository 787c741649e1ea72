/*
 * Lets the user change the price of an existing order received as an intent extra. onCreate fills
 * the read-only fields from that order, observes a quote feed for its symbol, and wires the modify
 * button to send the new price with the order number and the original quantity, then reports the
 * outcome in toasts. onStart schedules a quote refresh every second on the shared handler. onStop
 * clears the polling flag, so the next tick stops rescheduling itself. Every user touch stores the
 * current time of day in shared preferences.
 */
package com.app.marketspin.reports.orderreport;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import app.main.core.databinding.ActivityModifyOrderBinding;
import app.marketwatch.MarketWatchViewModel;
import app.marketwatch.Symbol;
import app.reports.orders.ModifyOrderRefresher;
import app.reports.orders.ModifyOrderPriceObserver;
import app.reports.orders.OrderRepository;
import app.reports.orders.OrderResponse;
import app.reports.orders.OrderSubmitCallback;
import app.reports.orders.OrderViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ModifyOrderActivity extends BaseActivity {
    public MarketWatchViewModel marketWatchViewModel;
    public OrderViewModel modifyViewModel;
    public ActivityModifyOrderBinding binding;
    public String accessToken;
    public String orderSymbol;
    public Symbol symbolHolder = new Symbol();
    public Handler handler = new Handler();
    public boolean polling = false;
    public double lastAmount = 0, lastPrice = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_order);
        Toolbar appbar = findViewById(R.id.appbar);
        setSupportActionBar(appbar);
        appbar.setTitle("Modify Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // This replaces a static listener, so the screen that ran this assignment last is the one
        // SessionWatcher holds.
        SessionWatcher.expiryListener = new ModifyOrderRefresher(this);

        accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");

        if (getIntent() != null) {
            // Everything below, including both view models and the button handler, is set up only
            // when this extra is present. Otherwise the fields stay blank.
            OrderItem item = (OrderItem) getIntent().getSerializableExtra("com.app.dtsv4.report.orderreport.symbol");
            if (item != null) {
                orderSymbol = item.symbol;
                // The symbol must hold at least two space-separated tokens. The first is shown as
                // the symbol and the second as the series, so "ABC EQ" gives "ABC" and "EQ".
                String[] symbols = item.symbol.split(" ");

                // The full, unsplit symbol is what the quote requests use.
                symbolHolder.instrument = orderSymbol;

                binding.symbolView.setText(symbols[0]);
                binding.seriesView.setText(symbols[1]);
                binding.quantityView.setText(item.quantity);
                binding.productTypeView.setText(item.productType);
                binding.validityView.setText(item.validity);
                binding.buySellView.setText(item.buySell);
                binding.priceInput.setText(item.avgPrice);

                this.marketWatchViewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);
                // The factory's create builds a fresh instance on each onCreate, so this view
                // model is not kept across a configuration change the way the provider-fetched one
                // above is.
                this.modifyViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(OrderViewModel.class);

                String mode = "1";

                // Mode "1" is passed for both mode arguments. This first call is the only one
                // whose LiveData gets an observer; the poller repeats the call without observing.
                marketWatchViewModel.loadSecondaryWatchlist(accessToken, orderSymbol, mode, mode).observe(this, new ModifyOrderPriceObserver(this));

                binding.modifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the emptiness check uses the trimmed text, so input of just spaces
                        // is rejected. The request itself sends the untrimmed input text.
                        String price = binding.priceInput.getText().toString().trim();
                        if (!price.isEmpty()) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // Disabled to block a second submit while this request is in flight. A
                            // successful modify closes the screen; any other result enables it again.
                            // The result observer is attached on the first submit only.
                            binding.modifyButton.setEnabled(false);
                            OrderRepository repository = modifyViewModel.repository;
                            // The bearer token, order number, typed price and the order's original
                            // quantity go to the server. OrderSubmitCallback gets the repository,
                            // and the outcome is read from repository.submitResult below.
                            repository.api.modifyOrder("Bearer " + accessToken, item.orderNo, binding.priceInput.getText().toString(), item.quantity).enqueue(new OrderSubmitCallback(repository));
                            // A second observer would run this handler twice for each result,
                            // showing duplicate toasts.
                            if (!repository.submitResult.hasObservers()) repository.submitResult.observe(ModifyOrderActivity.this, new Observer<OrderResponse>() {
                                @Override
                                public void onChanged(OrderResponse orderResponse) {
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.modifyButton.setEnabled(true);
                                    // There are three outcomes. If success is false, the top-level
                                    // message is shown as an error. If success is true but the
                                    // status is not "success" (case ignored), the first data
                                    // entry's message is shown as an error. If both pass, a
                                    // success toast is shown and the screen closes. Both success
                                    // branches read data.get(0), so data must have at least one
                                    // entry.
                                    if (orderResponse.success) {
                                        if (orderResponse.description.status.equalsIgnoreCase("success")) {
                                            MDToast.makeText(ModifyOrderActivity.this, new StringBuilder().append(orderResponse.data.get(0).message).toString(), Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                                            ModifyOrderActivity.this.finish();
                                        } else {
                                            MDToast.makeText(ModifyOrderActivity.this, new StringBuilder().append(orderResponse.data.get(0).message).toString(), Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                        }
                                    } else {
                                        MDToast.makeText(ModifyOrderActivity.this, new StringBuilder().append(orderResponse.message).toString(), Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                    }
                                }
                            });
                        } else {
                            MDToast.makeText(ModifyOrderActivity.this, "Enter Some Price!", Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    }
                });
            }
        }
    }

    public void onStart() {
        super.onStart();
        polling = true;
        // Refresh the symbol's quote every second while the screen is visible
        Runnable pricePoller = new Runnable() {
            @Override
            public void run() {
                // Stopping is lazy. After onStop the next tick sees polling false and does not
                // post itself again.
                if (polling) {
                    String mode = "1";
                    marketWatchViewModel.loadSecondaryWatchlist(accessToken, orderSymbol, mode, mode);
                    handler.postDelayed(this, 1000);
                } else {
                    handler.removeCallbacksAndMessages(this);
                }
            }
        };
        handler.postDelayed(pricePoller, 1000);
    }

    public void onStop() {
        super.onStop();
        polling = false;
    }

    /**
     * Saves only the time of day of each touch or key event, such as "14:05:09", with no date.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String lastTimePrefs = sdf2.format(currentTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", lastTimePrefs);
    }
}
