/*
 * Lists open net positions with realised, unrealised and MTM totals, and lets the user square off
 * all positions. onCreate observes two view model results: the positions load, which fills both
 * the list and the totals, and a summary load, which fills only the totals. A Handler repeats the
 * summary load while the polling flag is on. onStop turns the flag off, onRestart turns it back
 * on, and a summary with an empty top panel also turns it off. squareOfAll asks for confirmation
 * in a popup before calling the view model.
 */
package com.app.marketspin.reports.netposition;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.confirmtrade.ConfirmTradeResponse;
import app.confirmtrade.ConfirmTradeViewModel;
import app.reports.netposition.NetPositionsAdapter;
import app.reports.netposition.NetPositionsNavigator;
import app.reports.netposition.NetPositionsResponse;
import app.reports.netposition.NetPositionsViewModel;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

public class NetPositionsActivity extends BaseActivity
{
	/**
	 * Created straight from the factory, so each onCreate gets a new instance that is not kept in
	 * the ViewModelStore.
	 */
	public NetPositionsViewModel positionViewModel;
	public ConfirmTradeViewModel squareOffViewModel;
	public NetPositionsAdapter positionsAdapter;
	public TextView noDataText;
	public RecyclerView positionsList;
	public TextView realizedText;
	public TextView unrealizedText;
	public TextView mtmText;
	public boolean orderPlaced = false;
	/**
	 * Set inside the first square-off observer; once it is true, later confirmations call
	 * squareOffAll without registering another observer.
	 */
	public boolean squaredOff = false;
	/**
	 * Turned on in onCreate and onRestart. Turned off by onStop or by a summary with an empty top
	 * panel.
	 */
	public boolean polling = false;
	/**
	 * Built during activity construction on the main thread, so its runnables run on the main
	 * thread and can update views.
	 */
	public Handler handler = new Handler();
	/**
	 * Kept so that onRestart can remove and repost this same runnable instead of starting a second
	 * loop.
	 */
	public Runnable summaryRefresher;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net_positions);

		Toolbar toolbar = findViewById(R.id.appbar);
		setSupportActionBar(toolbar);
		toolbar.setTitle("Net Positions");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

		SessionWatcher.expiryListener = new NetPositionsNavigator(this);
		realizedText = findViewById(R.id.txt_real);
		unrealizedText = findViewById(R.id.txt_unreal);
		mtmText = findViewById(R.id.tvmtmval);
		noDataText = findViewById(R.id.TvNodata);
		positionsList = findViewById(R.id.list_net_recycleview);
		positionViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(NetPositionsViewModel.class);
		squareOffViewModel = new ViewModelProvider(this).get(ConfirmTradeViewModel.class);

		positionsAdapter = new NetPositionsAdapter();
		positionsList.setAdapter(positionsAdapter);
		// Must be set before the first tick runs, or the runnable would stop on its first run.
		polling = true;
		positionViewModel.loadNetPositions(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token")).observe(this, (NetPositionsResponse response) -> {

			// Only a non-empty list replaces the adapter's items; on empty, the old items stay in
			// the adapter while the list is hidden.
			if (response.positions.size() != 0)
			{
				// The adapter gets a copy, so later changes to the response list do not reach it.
				positionsAdapter.items = new ArrayList<>(response.positions);
				positionsAdapter.notifyDataSetChanged();
				noDataText.setVisibility(View.GONE);
				positionsList.setVisibility(View.VISIBLE);
			}
			else
			{
				noDataText.setVisibility(View.VISIBLE);
				positionsList.setVisibility(View.GONE);
			}
			// Only the first top-panel entry is shown; with no entry, each total shows "-".
			if(response.topPanel.size()>0){
				realizedText.setText(response.topPanel.get(0).realisedPl);
				unrealizedText.setText(response.topPanel.get(0).unrealisedPl);
				mtmText.setText(response.topPanel.get(0).netMtm);

			}
			else
			{
				realizedText.setText("-");
				unrealizedText.setText("-");
				mtmText.setText("-");
			}
		});
		positionViewModel.loadPositionsSummary(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token")).observe(this, (NetPositionsResponse response) -> {

			// Sets the same totals as the positions observer, but here an empty top panel also
			// stops the polling loop.
			if(response.topPanel.size() > 0)
			{
				realizedText.setText(response.topPanel.get(0).realisedPl);
				unrealizedText.setText(response.topPanel.get(0).unrealisedPl);
				mtmText.setText(response.topPanel.get(0).netMtm);

			}
			else
			{
				realizedText.setText("-");
				unrealizedText.setText("-");
				mtmText.setText("-");
				polling = false;
			}
		});
		// Reload the summary every five seconds while polling is on
		handler.postDelayed(summaryRefresher = new Runnable() {
			@Override
			public void run() {
				// Each tick reposts itself only while polling is true, so once the flag is off the
				// loop ends at the next tick.
				if(polling)
				{
					// The returned value is not used here.
					positionViewModel.loadPositionsSummary(SharedPrefs.getString2(NetPositionsActivity.this, "com.app.dtsv4.prefs.access.token"));
					handler.postDelayed(this, 5000);
				}
				else
					handler.removeCallbacksAndMessages(this);
			}
		},5000);
		// The listener holds a reference to this activity.
		positionsAdapter.squareOffListener = new NetPositionsListener(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Polling starts again on return with an immediate refresh. A tick still pending from
		// before onStop is removed first, so only one loop runs.
		polling = true;
		handler.removeCallbacks(summaryRefresher);
		handler.post(summaryRefresher);
	}

	@Override
	public void onStop() {
		super.onStop();
		// A tick that is still queued runs once, finds polling false and does not repost itself.
		polling = false;
	}

	@Override
	public void onUserInteraction()
	{
		super.onUserInteraction();
		// Stores the current time as HH:mm:ss in the default locale under the interaction-time
		// key, on every touch or key event.
		Calendar c = Calendar.getInstance();
		Date time = c.getTime();

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		String serverTime = sdf.format(time);

		SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", serverTime);
	}

	public void squareOfAll(View view) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popUpView = layoutInflater.inflate(R.layout.pop_up_square_off_all, null);
		// The true flag makes the popup focusable, so it takes input until it is closed.
		final PopupWindow popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.showAtLocation((View) this.findViewById(R.id.list_net_recycleview), Gravity.CENTER, 0, 0);

		TextView closeButton = popupWindow.getContentView().findViewById(R.id.TvClose);
		TextView confirmButton = popupWindow.getContentView().findViewById(R.id.tv_confirm);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// The popup closes before the request is sent, in both branches.
				popupWindow.dismiss();
				if(squaredOff)
				{
					positionViewModel.squareOffAll(SharedPrefs.getString2(NetPositionsActivity.this, "com.app.dtsv4.prefs.access.token"),
							SharedPrefs.getString2(NetPositionsActivity.this, "com.app.dtsv4.prefs.client.code"));
				}
				else
				{
					positionViewModel.squareOffAll(SharedPrefs.getString2(NetPositionsActivity.this, "com.app.dtsv4.prefs.access.token"),
							SharedPrefs.getString2(NetPositionsActivity.this, "com.app.dtsv4.prefs.client.code")).observe(NetPositionsActivity.this, (ConfirmTradeResponse response) -> {

						squaredOff = true;
						// The status is compared ignoring case. Both branches show the message of
						// the first data entry in a toast.
						if(response.description.status.equalsIgnoreCase("Success"))
						{
							MDToast.makeText(NetPositionsActivity.this, "" + response.data.get(0).message, MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
							// On success the positions are requested again; the returned value is
							// not used here.
							positionViewModel.loadNetPositions(SharedPrefs.getString2(NetPositionsActivity.this, "com.app.dtsv4.prefs.access.token"));
						}
						else
						{
							MDToast.makeText(NetPositionsActivity.this, "" + response.data.get(0).message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
						}
					});
				}

			}
		});
	}
}
