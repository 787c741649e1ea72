/*
 * Opens the trade, net position and order report screens, and shows a margin summary in a
 * full-screen popup. manageClicks receives the tapped view. For the margin entry it swaps a new
 * LiveData into the view model's repository, enqueues the margin request with a callback given
 * that repository, and observes the new LiveData to fill four text fields. Every touch or key
 * event records the clock time in shared preferences.
 */
package com.app.marketspin.reports;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.reports.ReportsCallback;
import app.reports.ReportsNavigator;
import app.reports.ReportsRepository;
import app.reports.ReportsResponse;
import app.reports.ReportsViewModel;

import com.app.marketspin.R;
import com.app.marketspin.reports.netposition.NetPositionsActivity;
import com.app.marketspin.reports.orderreport.OrderReportActivity;
import com.app.marketspin.reports.tradereport.TradeReportActivity;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReportsActivity extends BaseActivity
{
	public ReportsViewModel viewModel;
	public String accessToken;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reports);

		Toolbar toolbar = findViewById(R.id.appbar);
		setSupportActionBar(toolbar);
		toolbar.setTitle("Reports");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

		SessionWatcher.expiryListener = new ReportsNavigator(this);
		// Obtained through ViewModelProvider, so the same instance survives configuration changes,
		// and manageClicks reaches its repository through it.
		viewModel = new ViewModelProvider(this).get(ReportsViewModel.class);
		// Read once here; every margin request sends this value after the "Bearer " prefix.
		accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");
	}

	public void manageClicks(View view)
	{
		// A view id not listed here does nothing.
		switch (view.getId()) {
			case R.id.TvTradeReport:
				startActivity(new Intent(this, TradeReportActivity.class));
				break;
			case R.id.TvNetPositions:
				startActivity(new Intent(this, NetPositionsActivity.class));
				break;
			case R.id.TvOrderReport:
				startActivity(new Intent(this, OrderReportActivity.class));
				break;
			case R.id.TvMarginReport:
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View popUpView= layoutInflater.inflate(R.layout.pop_up_margin_report, null);
				// The final true makes the popup focusable, so it takes input until it is
				// dismissed.
				final PopupWindow popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
				popupWindow.showAtLocation((View) this.findViewById(R.id.TvMarginReport), Gravity.CENTER, 0, 0);

				// Looked up through the popup's content view, because these fields live in the
				// inflated popup layout and not in the activity's own layout.
				final TextView cashMarginText = popupWindow.getContentView().findViewById(R.id.text_view_cash_margin);
				final TextView turnoverText = popupWindow.getContentView().findViewById(R.id.text_view_turnover);
				final TextView mtmLossText = popupWindow.getContentView().findViewById(R.id.text_view_mtm_loss);
				final TextView marginTypeText = popupWindow.getContentView().findViewById(R.id.text_view_margin_type);

				String clientCode = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code");
				ReportsRepository repository = viewModel.repository;
				// The repository's LiveData is replaced before the request is enqueued, so each
				// opening observes a fresh instance. The earlier opening's observer is removed first.
				if (repository.reportsLiveData != null) repository.reportsLiveData.removeObservers(this);
				repository.reportsLiveData = new MutableLiveData<>();
				// The callback gets the repository whose reportsLiveData was just replaced, and
				// the observer below watches that same instance.
				repository.apiService.getMargin("Bearer " + accessToken, clientCode).enqueue(new ReportsCallback(repository));
				// The observer is tied to this activity's lifecycle, so it stops receiving results
				// once the activity is destroyed.
				repository.reportsLiveData.observe(this, (ReportsResponse response) -> {
					if (response.success) {
						// Every entry writes to the same four fields, so with two entries the
						// second entry's values stay on screen. A null field shows "--".
						for (int i = 0; i < response.data.size(); i++) {
							if (response.data.get(i).getCashMargin() != null) {
								cashMarginText.setText(response.data.get(i).getCashMargin());
							}
							else {
								cashMarginText.setText("--");
							}

							if (response.data.get(i).getTurnover() != null) {
								turnoverText.setText(response.data.get(i).getTurnover());
							}
							else {
								turnoverText.setText("--");
							}

							if (response.data.get(i).getMtmLossLimit() != null) {
								mtmLossText.setText(response.data.get(i).getMtmLossLimit());
							}
							else {
								mtmLossText.setText("--");
							}

							if (response.data.get(i).getMarginType() != null) {
								marginTypeText.setText(response.data.get(i).getMarginType());
							}
							else {
								marginTypeText.setText("--");
							}

							// Logged once for each entry.
							Log.e("MARGIN", "" + response.data.get(i).getMarginType());
						}
					} else {
						// An unsuccessful response sets all four fields to "--" instead of leaving
						// earlier values in place.
						cashMarginText.setText("--");
						turnoverText.setText("--");
						mtmLossText.setText("--");
						marginTypeText.setText("--");
					}
				});

				TextView closeButton = popupWindow.getContentView().findViewById(R.id.TvClose);
				closeButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Dismissing leaves the observer in place; it goes only when the margin
						// popup is opened again or the activity is destroyed.
						popupWindow.dismiss();
					}
				});
				break;
		}
	}

	@Override
	public void onUserInteraction()
	{
		super.onUserInteraction();
		// Overwrites the stored interaction time with the current time as HH:mm:ss in the default
		// locale.
		Calendar c = Calendar.getInstance();
		Date time = c.getTime();

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		String serverTime = sdf.format(time);

		SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", serverTime);
	}
}
