/*
 * Edits the symbol list of one profile, whose id comes from the intent. Three chained spinners
 * narrow the choice: the exchange picked fills the symbol spinner from lists built in onCreate out
 * of the stored symbol JSON, and the symbol picked fetches its expiries into the expiry spinner.
 * addNewSymbol joins the symbol and expiry into one name. It rejects the name when the profile
 * already has it and otherwise inserts it in the background; the view model's symbols live data
 * then refreshes the list and the names used for that check.
 */
package com.app.marketspin.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.EditProfileActivityRunnable;
import app.profile.EditProfileAdapter;
import app.profile.ExpiryCallback;
import app.profile.SymbolsRepository;
import app.profile.SymbolsViewModel;
import app.profile.SymbolsViewModelFactory;
import app.profile.db.SymbolEntity;
import app.trade.data.SymbolListType;
import app.trade.data.SymbolsResponse;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

public class EditProfileActivity extends BaseActivity {

  public TextView noDataView;
  public RecyclerView symbolListView;
  /**
   * Replaced by the parsed stored list in onCreate; the four exchange lists below are filled once
   * from it and never cleared.
   */
  public ArrayList<SymbolsResponse.SymbolItem> allSymbols = new ArrayList<>();
  public ArrayList<String> mcxSymbols = new ArrayList<>();
  public ArrayList<String> nseFutSymbols = new ArrayList<>();
  public ArrayList<String> ncdexSymbols = new ArrayList<>();
  public ArrayList<String> nseCurrSymbols = new ArrayList<>();
  /**
   * Names of the profile's saved symbols, rebuilt on every symbols emission; it stays null until
   * the first one arrives.
   */
  public ArrayList<String> symbolNames;
  public Spinner exchangeSpinner;
  public Spinner symbolSpinner;
  public Spinner expirySpinner;
  /**
   * symbol, expiry and exchange hold the current spinner picks that addNewSymbol reads.
   */
  public String symbol = "";
  public String expiry = "";
  public String exchange = "";
  public int profileId = 0;
  public SymbolsViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    noDataView = findViewById(R.id.tv_no_data);

    symbolListView = findViewById(R.id.recyclerview_symbol_list);

    exchangeSpinner = findViewById(R.id.spinner_exchange);
    symbolSpinner = findViewById(R.id.spinner_symbol);
    expirySpinner = findViewById(R.id.spinner_expiry);

    final Toolbar toolbar = findViewById(R.id.appbar);
    setSupportActionBar(toolbar);
    toolbar.setTitle("Edit Profile");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    SessionWatcher.expiryListener = new EditProfileActivityRunnable(this);

    Intent intent = getIntent();
    // A missing extra gives -1, which is passed on to the factory as the profile id.
    profileId = intent.getIntExtra("com.app.dtsv4.profile.id", -1);

    // A factory is needed because the view model is built with the profile id, which the default
    // factory cannot pass.
    SymbolsViewModelFactory factory = new SymbolsViewModelFactory(getApplication(), profileId);
    viewModel =
        new ViewModelProvider(this, factory).get(SymbolsViewModel.class);
    // With nothing stored, the default "[]" parses to an empty list, leaving every symbol list
    // empty.
    String allSymbolsList =
        SharedPrefs.getPrefs(this).getString("com.app.dtsv4.all.symbols.list", "[]");
    Gson gson = new Gson();
    // The SymbolListType token supplies the generic list type Gson needs to build SymbolItem
    // objects.
    allSymbols = gson.fromJson(allSymbolsList, new SymbolListType().getType());
    for (int i = 0; i < allSymbols.size(); i++) {
      // Exchange codes route to lists by position: an item with code "2" goes to nseFutSymbols,
      // which the exchange spinner shows for "NSEFUT". Items with any other code are dropped.
      switch (allSymbols.get(i).getExchange()) {
        case "1":
          mcxSymbols.add(allSymbols.get(i).getSymbol());
          break;
        case "2":
          nseFutSymbols.add(allSymbols.get(i).getSymbol());
          break;
        case "3":
          ncdexSymbols.add(allSymbols.get(i).getSymbol());
          break;
        case "4":
          nseCurrSymbols.add(allSymbols.get(i).getSymbol());
          break;
      }
    }
    String exchanges = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.exchange");
    // The stored exchanges are comma separated, so "MCX,NCDEX" gives the two spinner entries MCX
    // and NCDEX.
    String[] exchangeList = exchanges.split(",");
    ArrayList<String> exchangeArrayList = new ArrayList<>(Arrays.asList(exchangeList));
    ArrayAdapter<String> exchangesTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, exchangeArrayList);
    exchangesTypeAdapter.setDropDownViewResource(R.layout.spinner_text_desc);
    exchangeSpinner.setAdapter(exchangesTypeAdapter);
    exchangeSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view1, int i, long l) {
            // The name must match one of the four cases below exactly, since no trimming or case
            // folding is done. Any other name gets an empty symbol list.
            exchange = String.valueOf(parent.getItemAtPosition(i));
            // Picking a new exchange clears any expiry chosen under the old one.
            expiry = "";
            // Starts as an empty adapter so an unmatched exchange name clears the symbol spinner
            // instead of keeping the old list.
            ArrayAdapter<String> symbolTypeAdapter = new ArrayAdapter<>(EditProfileActivity.this, R.layout.spinner_text_item, new ArrayList<String>());
            switch (exchange) {
              case "MCX":
                symbolTypeAdapter =
                    new ArrayAdapter<>(
                        EditProfileActivity.this, R.layout.spinner_text_item, mcxSymbols);
                break;
              case "NSEFUT":
                symbolTypeAdapter =
                    new ArrayAdapter<>(
                        EditProfileActivity.this, R.layout.spinner_text_item, nseFutSymbols);
                break;
              case "NCDEX":
                symbolTypeAdapter =
                    new ArrayAdapter<>(
                        EditProfileActivity.this, R.layout.spinner_text_item, ncdexSymbols);
                break;
              case "NSECURR":
                symbolTypeAdapter =
                    new ArrayAdapter<>(
                        EditProfileActivity.this, R.layout.spinner_text_item, nseCurrSymbols);
                break;
            }
            symbolTypeAdapter.setDropDownViewResource(R.layout.spinner_text_desc);
            // A new adapter is set on every exchange pick, so the symbol spinner lists only that
            // exchange's symbols.
            symbolSpinner.setAdapter(symbolTypeAdapter);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
    symbolSpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view1, int i, long l) {
            symbol = String.valueOf(parent.getItemAtPosition(i));
            // A new symbol invalidates the old expiry until an expiry for this symbol is picked.
            expiry = "";
            // The API expects the stored token with a "Bearer " prefix.
            String token = "Bearer " + SharedPrefs.getString2(EditProfileActivity.this, "com.app.dtsv4.prefs.access.token");
            // Load the expiry dates of the selected symbol into a fresh live data
            SymbolsRepository repository = viewModel.repository;
            // Observers added for earlier symbols stay on the replaced instances; only the
            // observer registered below watches this one.
            repository.expiryList = new MutableLiveData<>();
            repository.api.getExpiry(token, symbol).enqueue(new ExpiryCallback(repository));
            // Each observer is tied to this activity's lifecycle, so it stops receiving once the
            // screen is destroyed.
            repository.expiryList
                .observe(
                    EditProfileActivity.this,
                    new Observer<ArrayList>() {
                      @Override
                      public void onChanged(ArrayList expiryItems) {
                        // The expiry list arrives as a raw ArrayList, so the adapter shows each
                        // element's toString.
                        ArrayAdapter<String> expiryTypeAdapter =
                            new ArrayAdapter<>(
                                EditProfileActivity.this, R.layout.spinner_text_item, expiryItems);
                        expiryTypeAdapter.setDropDownViewResource(R.layout.spinner_text_desc);
                        expirySpinner.setAdapter(expiryTypeAdapter);
                      }
                    });
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });
    expirySpinner.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view1, int i, long l) {
            // Emptied when an exchange or a symbol is picked and set again once one of its expiries is picked;
            // addNewSymbol refuses to add a symbol while it is empty.
            expiry = String.valueOf(parent.getItemAtPosition(i));
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });

    // The saved symbols list is driven only by the observer below; adding a symbol never touches
    // the adapter directly.
    final EditProfileAdapter symbolAdapter = new EditProfileAdapter();
    symbolListView.setAdapter(symbolAdapter);
    viewModel.symbols
        .observe(
            this,
            new Observer<List<SymbolEntity>>() {
              @Override
              public void onChanged(List<SymbolEntity> symbolEntities) {
                // The adapter takes the emitted list itself and redraws every row.
                symbolAdapter.symbols = symbolEntities;
                symbolAdapter.notifyDataSetChanged();
                symbolNames = new ArrayList<>();
                // addNewSymbol compares new names against this list to refuse duplicates.
                for (int i = 0; i < symbolEntities.size(); i++) {
                  symbolNames.add(symbolEntities.get(i).symbolName);
                }

                // An empty profile shows the no-data text in place of the list.
                if (symbolEntities.size() > 0) {
                  noDataView.setVisibility(View.GONE);
                  symbolListView.setVisibility(View.VISIBLE);
                } else {
                  noDataView.setVisibility(View.VISIBLE);
                  symbolListView.setVisibility(View.GONE);
                }
              }
            });

    symbolAdapter.listener = new SymbolClickCallback(this);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    Date currentTime = Calendar.getInstance().getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    SharedPrefs.putString(
        this, "com.app.dtsv4.prefs.user.interaction.time", formatter.format(currentTime));
  }

  /**
   * Receives the clicked view; only the add-symbol view acts, and any other id does nothing.
   */
  public void addNewSymbol(View targetView) {
    switch (targetView.getId()) {
      case R.id.tv_add_symbol:
        if (expiry.length() > 0) {
          // Symbol "ABC" with expiry "XYZ" gives "ABC XYZ", the name that is checked and stored.
          String symbolAdd = symbol.concat(" ").concat(expiry);
          for (int i = 0; i < symbolNames.size(); i++) {
            // The check ignores case, so "abc xyz" counts as already added when "ABC XYZ" is
            // saved.
            if (symbolNames.get(i).equalsIgnoreCase(symbolAdd)) {
              MDToast.makeText(this, "Symbol Already Added!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
              return;
            }
          }
          // The entity keeps the exchange name picked in the spinner, not the numeric code from
          // the stored list.
          SymbolEntity symbolEntity = new SymbolEntity(profileId, symbolAdd, exchange);
          SymbolsRepository repository = viewModel.repository;
          // The insert runs as a background task. The screen is not updated here; the list shown
          // comes from the symbols observer.
          new SymbolsRepository.AddSymbolTask(repository.dao).execute(symbolEntity);
        } else {
          // Shown whenever no expiry is picked, including right after an exchange or symbol
          // change.
          MDToast.makeText(this, "Can not Add this Symbol!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }
  }

  /**
   * The adapter's listener; its row handler reaches this screen through editProfileActivity.
   */
  public static class SymbolClickCallback implements EditProfileAdapter.EditProfileAdapterCallback {
    public final EditProfileActivity editProfileActivity;

    public SymbolClickCallback(EditProfileActivity editProfileActivity) {
      this.editProfileActivity = editProfileActivity;
    }
  }
}
