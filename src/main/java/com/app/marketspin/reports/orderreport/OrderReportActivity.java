/*
 * Lists the user's orders. onCreate sets up the toolbar, registers OrderReportRefresher as the
 * session-expiry listener, attaches an OrderListAdapter, and observes the LiveData from
 * loadOrderItems with OrderListObserver while a spinner shows. The refresh menu item and onRestart
 * call loadOrderItems again without attaching another observer. Row actions reach this activity
 * through OrderActionListener.
 */
package com.app.marketspin.reports.orderreport;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import app.databinding.AbstractOrderListBinding;
import app.reports.orders.OrderListAdapter;
import app.reports.orders.OrderListObserver;
import app.reports.orders.OrderReportRefresher;
import app.reports.orders.OrderViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OrderReportActivity extends BaseActivity {
    public ArrayList<OrderItem> orders;
    public AbstractOrderListBinding binding;
    public OrderListAdapter adapter;
    public OrderViewModel orderViewModel;
    public String accessToken;
    public boolean cancelObserved = false;
    public static final int DEFAULT_FILTER = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_order_report);

        accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");

        // create builds a new view model on every onCreate instead of reusing a retained one.
        orderViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(OrderViewModel.class);

        Toolbar appbar = findViewById(R.id.appbar);
        setSupportActionBar(appbar);
        appbar.setTitle("Order Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // This overwrites the static listener, so whichever screen set it last holds it.
        SessionWatcher.expiryListener = new OrderReportRefresher(this);

        this.adapter = new OrderListAdapter();
        binding.recyclerViewOrder.setAdapter(adapter);
        binding.spinKit.setVisibility(View.VISIBLE);
        // The spinner is shown before the request, and the observer is attached once here.
        orderViewModel.loadOrderItems(accessToken).observe(this, new OrderListObserver(this));
        adapter.listener = new OrderActionListener(this);
    }

    /**
     * The row's Modify and Cancel handlers cast the adapter's listener to this type to reach the
     * activity.
     */
    public static final class OrderActionListener implements OrderListAdapter.OrderListListener {
        public final OrderReportActivity activity;

        public OrderActionListener(OrderReportActivity activity) {
            this.activity = activity;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            // Hides the empty-state layout and shows the spinner before reloading. The token is
            // read fresh from preferences here rather than from the cached field.
            binding.LLNoData.setVisibility(View.GONE);
            binding.spinKit.setVisibility(View.VISIBLE);
            orderViewModel.loadOrderItems(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity becomes visible again after being stopped, for example
        // when an activity opened on top of it closes.
        orderViewModel.loadOrderItems(accessToken);
    }

    /**
     * Stores the time of day of each interaction, with no date.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String lastTimePrefs = sdf2.format(currentTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", lastTimePrefs);
    }
}
