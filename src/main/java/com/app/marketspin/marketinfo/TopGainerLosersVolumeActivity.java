/*
 * Lists top gainers, top losers or top volume for one exchange; the keyHeader extra chooses the
 * list and a spinner, filled from a comma-separated preference, chooses the exchange. Each spinner
 * selection maps the exchange name to a numeric code and sends the matching authorized API request
 * through the view model's repository. It then observes the repository's resultLiveData to fill
 * the adapter or show a no-data message. The header decides which adapter exists, and the
 * observers write to that same adapter. The screen also replaces the static session-expiry
 * listener and records the time of each user interaction.
 */
package com.app.marketspin.marketinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.ixlaro.TopGainersAdapter;
import app.ixlaro.TopGainersItem;
import app.ixlaro.TopGainerLosersRefresher;
import app.ixlaro.TopGainersResponse;
import app.ixlaro.TopGainersCallback;
import app.ixlaro.TopLosersCallback;
import app.ixlaro.TopVolumeCallback;
import app.ixlaro.IxlaRoRepository;
import app.ixlaro.IxlaRoViewModel;
import app.ixlaro.TopVolumeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TopGainerLosersVolumeActivity extends BaseActivity {

    public IxlaRoViewModel viewModel;
    public String accessToken;
    public RecyclerView recyclerView;
    public TextView noDataText;
    /**
     * Replaced by a fresh list on each response that has data, then handed to the current adapter.
     */
    public ArrayList<TopGainersItem> items;
    public TopGainersAdapter gainersAdapter;
    public TopVolumeAdapter volumeAdapter;
    public Spinner exchangeSpinner;
    /**
     * Starts at 0 and keeps its last value when the selected exchange is not one of the four known
     * names.
     */
    public int exchangeCode;
    public String header;
    public Toolbar toolbar;
    public TextView ltpText, changeText;

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Saves only the time of day, as HH:mm:ss in the default locale, under the same key
        // MarketInfoActivity uses, overwriting the previous value.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String startTime = formatter.format(date);
        SharedPrefs.putString(TopGainerLosersVolumeActivity.this, "com.app.dtsv4.prefs.user.interaction.time", startTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_gainer_losers_volume);
        // Read once here; every request below sends it as a Bearer authorization value.
        accessToken = SharedPrefs.getString2(TopGainerLosersVolumeActivity.this, "com.app.dtsv4.prefs.access.token");
        recyclerView = findViewById(R.id.recycler_view_top_gainer);
        noDataText = findViewById(R.id.text_view_no_data);
        ltpText = findViewById(R.id.text_view_ltp);
        changeText = findViewById(R.id.text_view_percent_change);

        // This replaces whatever the previous screen stored in the static
        // SessionWatcher.expiryListener.
        SessionWatcher.expiryListener = new TopGainerLosersRefresher(TopGainerLosersVolumeActivity.this);

        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(IxlaRoViewModel.class);

        // One of Top Gainers, Top Losers or Top Volume, as sent by MarketInfoActivity; both the
        // switch in the selection listener and the adapter choice at the end of onCreate depend on
        // it.
        header = getIntent().getStringExtra("keyHeader");

        toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        exchangeSpinner = findViewById(R.id.spinner_exchange);
        String exchangeString = SharedPrefs.getString2(TopGainerLosersVolumeActivity.this, "com.app.dtsv4.prefs.exchange");
        // For example, a stored value of MCX,NCDEX gives two spinner entries, MCX and NCDEX; the
        // text is shown as is.
        String[] exchanges = exchangeString.split(",");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(TopGainerLosersVolumeActivity.this, R.layout.spinner_text_item, exchanges);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_text_desc);
        exchangeSpinner.setAdapter(arrayAdapter);
        // The spinner also reports its initial selection, so the first request, for the first
        // exchange, starts here without any user input.
        exchangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name is upper-cased before matching, so an entry stored as nsefut still maps
                // to code 2.
                String item = exchangeSpinner.getItemAtPosition(position).toString().toUpperCase();
                // Exchange code sent with the request; unknown exchanges keep the previous code
                switch (item){
                    case "MCX":
                        exchangeCode = 1;
                        break;
                    case "NSEFUT":
                        exchangeCode = 2;
                        break;
                    case "NCDEX":
                        exchangeCode = 3;
                        break;
                    case "NSECURR":
                        exchangeCode = 4;
                        break;
                }

                IxlaRoRepository repository;
                // Each branch sets the toolbar title, enqueues its request with the current
                // exchange code, and observes the repository's resultLiveData with this activity
                // as lifecycle owner, so updates stop when the activity is destroyed.
                switch (header){
                    case "Top Gainers":
                        toolbar.setTitle(header);
                        repository = viewModel.repository;
                        // The callback is built with the same repository whose resultLiveData is
                        // observed just below.
                        repository.api.getTopGainers("Bearer " + accessToken, exchangeCode).enqueue(new TopGainersCallback(repository));
                        repository.resultLiveData.observe(TopGainerLosersVolumeActivity.this, new Observer(){
                            @Override
                            public void onChanged(Object obj){
                                // All three lists arrive as TopGainersResponse. When hasData is
                                // true, the rows are copied into a new list, the adapter is told
                                // to redraw, and the list replaces the no-data text; otherwise the
                                // no-data text replaces the list.
                                TopGainersResponse response = (TopGainersResponse) obj;
                                if (response.hasData) {
                                    items = new ArrayList<>();
                                    items.addAll(response.data);
                                    gainersAdapter.items = items;
                                    gainersAdapter.notifyDataSetChanged();

                                    recyclerView.setVisibility(View.VISIBLE);
                                    noDataText.setVisibility(View.GONE);
                                }else {
                                    noDataText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        });
                        break;

                    case "Top Losers":
                        toolbar.setTitle(header);
                        repository = viewModel.repository;
                        repository.api.getTopLosers("Bearer " + accessToken, exchangeCode).enqueue(new TopLosersCallback(repository));
                        repository.resultLiveData.observe(TopGainerLosersVolumeActivity.this, new Observer(){
                            @Override
                            public void onChanged(Object obj){
                                TopGainersResponse response = (TopGainersResponse) obj;
                                if (response.hasData) {
                                    items = new ArrayList<>();
                                    items.addAll(response.data);
                                    gainersAdapter.items = items;
                                    gainersAdapter.notifyDataSetChanged();

                                    recyclerView.setVisibility(View.VISIBLE);
                                    noDataText.setVisibility(View.GONE);
                                }else {
                                    noDataText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        });
                        break;

                    case "Top Volume":
                        toolbar.setTitle(header);
                        // Volume rows have no LTP column, so its header is hidden and the change
                        // column is relabelled Volume.
                        ltpText.setVisibility(View.GONE);
                        changeText.setText("Volume");
                        repository = viewModel.repository;
                        repository.api.getVolumeShockers("Bearer " + accessToken, exchangeCode).enqueue(new TopVolumeCallback(repository));
                        repository.resultLiveData.observe(TopGainerLosersVolumeActivity.this, new Observer(){
                            @Override
                            public void onChanged(Object obj){
                                TopGainersResponse response = (TopGainersResponse) obj;
                                if (response.hasData) {
                                    items = new ArrayList<>();
                                    items.addAll(response.data);
                                    // Top Volume uses volumeAdapter, the only adapter created for
                                    // this header at the end of onCreate.
                                    volumeAdapter.items = items;
                                    volumeAdapter.notifyDataSetChanged();

                                    recyclerView.setVisibility(View.VISIBLE);
                                    noDataText.setVisibility(View.GONE);
                                }else {
                                    noDataText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        });
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Top Volume, in any letter case, gets the volume adapter; both other headers share the
        // gainers adapter.
        if (header.equalsIgnoreCase("Top Volume")) {
            volumeAdapter = new TopVolumeAdapter();
            recyclerView.setAdapter(volumeAdapter);
        }else {
            gainersAdapter = new TopGainersAdapter();
            recyclerView.setAdapter(gainersAdapter);
        }
    }
}
