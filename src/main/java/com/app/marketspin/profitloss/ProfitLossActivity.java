/*
 * Shows profit and loss rows for a date range held in two text views, both of which start at
 * today's date in yyyy-MM-dd form. onCreate loads that range once and observes the result,
 * switching between the list and a no-data layout. The date pickers only rewrite the two text
 * views, and the view button asks the view model again with whatever text they hold. Every touch
 * or key event also records the clock time in shared preferences.
 */
package com.app.marketspin.profitloss;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.profitloss.ProfitLossAdapter;
import app.profitloss.ProfitLossItem;
import app.profitloss.ProfitLossRefresher;
import app.profitloss.ProfitLossViewModel;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfitLossActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Its text is passed to loadProfitLoss as the range start, so it must keep the year-month-day
	 * form that onCreate and fromDateListener write.
	 */
	public TextView fromDateView;
	public TextView toDateView;
	public String today;
	public String accessToken;
	public ArrayList<ProfitLossItem> profitLossItems;

	public ProfitLossViewModel viewModel;
	public ProfitLossAdapter adapter;
	public RecyclerView recyclerView;
	public LinearLayout noDataLayout;

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		// Each date case opens a picker seeded with today and capped at the current moment, so no
		// future day can be picked. The view case sends both texts as they stand.
		switch (v.getId()) {
			case R.id.text_view_from_date:
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH);
				int day = calendar.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, fromDateListener, year, month, day);
				datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
				datePickerDialog.show();
				break;
			case R.id.text_view_to_date:
				Calendar calendar1 = Calendar.getInstance();
				int year1 = calendar1.get(Calendar.YEAR);
				int month1 = calendar1.get(Calendar.MONTH);
				int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK, toDateListener, year1, month1, day1);
				datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
				datePickerDialog1.show();
				break;
			case R.id.text_view_view:
				viewModel.loadProfitLoss(accessToken, fromDateView.getText().toString(), toDateView.getText().toString());
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profit_loss);

		accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");
		// Built straight from the factory rather than through a ViewModelProvider, so each
		// onCreate gets a new instance that is not kept in the activity's ViewModelStore.
		viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ProfitLossViewModel.class);

		Toolbar toolbar = findViewById(R.id.appbar);
		setSupportActionBar(toolbar);
		toolbar.setTitle("Profit Loss");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

		// The watcher's listener is one static field, so the screen created last replaces any
		// listener an earlier screen set.
		SessionWatcher.expiryListener = new ProfitLossRefresher(this);
		fromDateView = findViewById(R.id.text_view_from_date);
		toDateView = findViewById(R.id.text_view_to_date);
		TextView viewButton = findViewById(R.id.text_view_view);
		recyclerView = findViewById(R.id.recycler_view_profit_loss);
		noDataLayout = findViewById(R.id.LLNoData);

		adapter = new ProfitLossAdapter();
		recyclerView.setAdapter(adapter);

		Calendar c = Calendar.getInstance();
		// Locale.US keeps the digits ASCII, so the text matches what the date listeners write.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		today = df.format(c.getTime());

		fromDateView.setText(today);
		toDateView.setText(today);

		fromDateView.setOnClickListener(this);
		toDateView.setOnClickListener(this);
		viewButton.setOnClickListener(this);

		// Runs for each result the view model emits, and copies the list into a fresh ArrayList
		// before the adapter takes it.
		viewModel.loadProfitLoss(accessToken, fromDateView.getText().toString(), toDateView.getText().toString()).observe(this, (final ArrayList<ProfitLossItem> response) -> {
			profitLossItems = new ArrayList<>();
			profitLossItems.addAll(response);

			// On an empty result the adapter keeps its earlier items, but the list is hidden.
			if(profitLossItems.size() == 0)
			{
				noDataLayout.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			}
			else
			{
				noDataLayout.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				adapter.items = profitLossItems;
				adapter.notifyDataSetChanged();
			}
		});
	}

	public final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
			// DatePicker months are zero-based, so index 2 becomes 3. A month or day below 10 gets
			// a leading zero, so 3 and 7 become "03" and "07"; the year is written as is.
			i1 = i1 + 1;
			fromDateView.setText(String.valueOf(i) + "-"
					+ (i1 < 10 ? "0" + i1 : String.valueOf(i1)) +
					"-" + ((i2 < 10) ? "0" + i2 : String.valueOf(i2)));
		}
	};

	public final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
			// Same formatting as fromDateListener, applied to the end of the range.
			i1 = i1 + 1;
			toDateView.setText(String.valueOf(i) + "-"
					+ (i1 < 10 ? "0" + i1 : String.valueOf(i1)) +
					"-" + ((i2 < 10) ? "0" + i2 : String.valueOf(i2)));
		}
	};

	@Override
	public void onUserInteraction()
	{
		super.onUserInteraction();
		// Overwrites the stored value with hours, minutes and seconds in the default locale; no
		// date part is kept.
		Calendar c = Calendar.getInstance();
		Date time = c.getTime();

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		String serverTime = sdf.format(time);

		SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", serverTime);
	}
}
