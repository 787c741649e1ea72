/*
 * Lists the user's portfolio holdings. It reads the stored access token, asks the view model for
 * the portfolio and observes the reply, showing the list on success and the no-data panel
 * otherwise. A spinner covers the screen until the first reply, and the refresh menu item requests
 * the portfolio again with a freshly read token.
 */
package com.app.marketspin.portfolio;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AbstractPortfolioListBinding;
import app.portfolio.PortfolioActivityRunnable;
import app.portfolio.PortfolioAdapter;
import app.portfolio.PortfolioViewModel;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PortfolioActivity extends BaseActivity {

  /**
   * Rebuilt from scratch on every reply; it stays empty when a reply reports failure.
   */
  public ArrayList<PortfolioInfo> portfolios;
  public PortfolioAdapter adapter;
  public AbstractPortfolioListBinding binding;
  public String accessToken;
  public PortfolioViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_portfolio);
    accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");
    final Toolbar toolbar = findViewById(R.id.appbar);
    setSupportActionBar(toolbar);
    toolbar.setTitle("Portfolio");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    SessionWatcher.expiryListener = new PortfolioActivityRunnable(this);
    // Calling the factory's create directly builds a new view model that is not kept in this
    // activity's view model store, so it does not outlive a configuration change.
    viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(PortfolioViewModel.class);
    adapter = new PortfolioAdapter(this);
    binding.recyclerViewPortfolio.setAdapter(adapter);
    binding.spinKit.setVisibility(View.VISIBLE);
    viewModel
        .fetchPortfolio(accessToken)
        .observe(
            this,
            response -> {
              portfolios = new ArrayList<>();
              binding.spinKit.setVisibility(View.GONE);
              if (response.success) {
                portfolios.addAll(response.data);
                // The adapter holds the reply's list itself, while portfolios holds a separate
                // copy of its entries.
                adapter.portfolios = response.data;
                adapter.notifyDataSetChanged();
                binding.LLNoData.setVisibility(View.GONE);
                binding.recyclerViewPortfolio.setVisibility(View.VISIBLE);
              } else {
                binding.LLNoData.setVisibility(View.VISIBLE);
                binding.recyclerViewPortfolio.setVisibility(View.GONE);
              }
            });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_refresh, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_refresh) {
      // The token is read again rather than taken from accessToken, so a token stored after
      // creation is used.
      String token = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");
      viewModel.fetchPortfolio(token);
      return true;
    } else {
      // Every other item, including the home arrow, goes to the base class.
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    Date currentTime = Calendar.getInstance().getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    // Written under the same key as the other screens, so the latest touch on any of them wins.
    SharedPrefs.putString(
        this, "com.app.dtsv4.prefs.user.interaction.time", formatter.format(currentTime));
  }
}
