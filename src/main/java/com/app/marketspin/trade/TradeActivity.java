/*
 * Builds an order entry form for one instrument and hands the filled form to ConfirmTradeActivity.
 * onCreate fills in the symbol and expiry and picks a default quantity from per-client saved
 * settings for each exchange. It shows only the order types and validities that the saved lists
 * allow, checks a default for each, and starts observing the instrument's quote. onStart and
 * onStop run a one-second quote reload loop guarded by the polling flag. tradeOnClick validates
 * the form and, depending on whether Buy or Sell was tapped, starts the confirmation screen with
 * the form values as intent extras.
 */
package com.app.marketspin.trade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.databinding.AbstractOrderEntryBinding;
import app.marketwatch.MarketWatchViewModel;
import app.marketwatch.Symbol;
import app.trade.data.Refreshable;
import app.confirmtrade.TradeQuoteObserver;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

public class TradeActivity extends BaseActivity {
    public AbstractOrderEntryBinding binding;

    public String accessToken;

    public Symbol tradeSymbol;
    public String symbolName;

    public MarketWatchViewModel quoteViewModel;

    /**
     * The no-argument Handler posts on the creating thread's looper, the main thread here.
     */
    public Handler pollHandler = new Handler();
    /**
     * Set by onStart and cleared by onStop; a tick that sees false stops re-posting.
     */
    public boolean polling = false;
    public double lastPrice = 0.0;
    public double currentPrice = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_trade);

        Toolbar toolbar =  findViewById(R.id.appbar);
        toolbar.setTitle("Trade");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // Replaces the static expiry hook for the whole process, so the activity created last
        // handles session expiry.
        SessionWatcher.expiryListener = new Refreshable() {
            @Override
            public void refresh() {
                showSessionExpired(TradeActivity.this);
            }
        };

        if (getIntent() != null) {
            tradeSymbol = (Symbol) getIntent().getSerializableExtra("com.app.dtsv4.trade.symbol");
            if (tradeSymbol != null) {
                symbolName = tradeSymbol.instrument;
                // The instrument string must hold at least two space-separated words, shown as the
                // symbol and the expiry.
                String[] parts = symbolName.split(" ");
                binding.textViewSymbol.setText(parts[0]);
                binding.textViewExpiry.setText(parts[1]);

                // Default quantity comes from the saved per-client setting of the exchange
                switch (tradeSymbol.exchange){
                    // NSE and NSEFUT both read the same "nsefut" key suffixed with the client code
                    // and fall back to the symbol's bid quantity, while the other exchanges fall
                    // back to "1". An exchange not listed leaves the quantity field as the layout
                    // set it.
                    case "NSEFUT":
                    case "NSE":
                        {
                        String qty = "";
                        qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.nsefut" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        // A stored "EMPTY" (any case) or "0" counts as unset: a saved "0" gives
                        // bidQty, and a saved "50" is shown as 50. The else branch reads the same
                        // key again and gets the value already in qty.
                        if (qty.equalsIgnoreCase("EMPTY") || SharedPrefs.getString2(this, "com.app.dtsv4.prefs.nsefut" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("0")){
                            qty = tradeSymbol.bidQty;
                        } else {
                            qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.nsefut" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        }
                        binding.editTextQuantity.setText(qty);
                    }
                        break;
                    case "NSECURR":{
                        String qty = "";
                        // Same lookup with the "nsecurr" key; an unset value becomes "1".
                        qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.nsecurr" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        if (qty.equalsIgnoreCase("EMPTY") || SharedPrefs.getString2(this, "com.app.dtsv4.prefs.nsecurr" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("0")){
                            qty = "1";
                        } else {
                            qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.nsecurr" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        }
                        binding.editTextQuantity.setText(qty);
                    }
                        break;
                    case "MCX": {
                        String qty = "";
                        // Same lookup with the "mcx" key; an unset value becomes "1".
                        qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.mcx" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        if (qty.equalsIgnoreCase("EMPTY") || SharedPrefs.getString2(this, "com.app.dtsv4.prefs.mcx" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("0")){
                            qty = "1";
                        } else {
                            qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.mcx" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        }
                        binding.editTextQuantity.setText(qty);
                    }
                        break;
                    case "NCDEX":
                    {
                        String qty = "";
                        // Same lookup with the "ncdex" key; an unset value becomes "1".
                        qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.ncdex" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        if (qty.equalsIgnoreCase("EMPTY") || SharedPrefs.getString2(this, "com.app.dtsv4.prefs.ncdex" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("0")){
                            qty = "1";
                        } else {
                            qty = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.ncdex" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
                        }
                        binding.editTextQuantity.setText(qty);
                    }
                    break;
                }

                // The saved list is split on commas and each entry compared whole, ignoring case,
                // so "RL,MKT" shows RL and MKT, while " SL" with a leading space matches nothing.
                String[] productType = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.product.type").split(",");
                List<String> listProductType = new ArrayList<String>(Arrays.asList(productType));

                for(int i = 0; i < listProductType.size(); i++){
                    if(listProductType.get(i).equalsIgnoreCase("RL")){
                        binding.radioButtonRl.setVisibility(View.VISIBLE);
                    }
                    if(listProductType.get(i).equalsIgnoreCase("SL")){
                        binding.radioButtonSl.setVisibility(View.VISIBLE);
                    }
                    if(listProductType.get(i).equalsIgnoreCase("MKT")){
                        binding.radioButtonMkt.setVisibility(View.VISIBLE);
                    }
                }

                // Default order type by precedence RL, then SL, then MKT; e.g. "SL,MKT" checks SL.
                // The test reads visibility, so a button already visible from the layout also
                // counts as offered. If none is visible, nothing is checked and tradeOnClick
                // reports an empty order type.
                if(binding.radioButtonRl.getVisibility() == View.VISIBLE){
                    binding.radioGroupOrderType.check(binding.radioButtonRl.getId());
                } else if(binding.radioButtonSl.getVisibility() == View.VISIBLE){
                    binding.radioGroupOrderType.check(binding.radioButtonSl.getId());
                } else if(binding.radioButtonMkt.getVisibility() == View.VISIBLE){
                    binding.radioGroupOrderType.check(binding.radioButtonMkt.getId());
                }

                // Validities use the same comma split and whole-entry, case-insensitive matching
                // as the product types.
                String[] validity = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.validity").split(",");
                List<String> listvalidity = new ArrayList<String>(Arrays.asList(validity));

                for(int i = 0; i < listvalidity.size(); i++){
                    if(listvalidity.get(i).equalsIgnoreCase("CarryForward")){
                        binding.radioButtonCarryForward.setVisibility(View.VISIBLE);
                    }
                    if(listvalidity.get(i).equalsIgnoreCase("Day")){
                        binding.radioButtonDay.setVisibility(View.VISIBLE);
                    }
                    if(listvalidity.get(i).equalsIgnoreCase("Gtc")){
                        binding.radioButtonGtc.setVisibility(View.VISIBLE);
                    }
                }

                // Default validity by precedence CarryForward, then Day, then Gtc, read from
                // visibility as above.
                if(binding.radioButtonCarryForward.getVisibility() == View.VISIBLE){
                    binding.radioGroupValidity.check(binding.radioButtonCarryForward.getId());
                } else if(binding.radioButtonDay.getVisibility() == View.VISIBLE){
                    binding.radioGroupValidity.check(binding.radioButtonDay.getId());
                } else if(binding.radioButtonGtc.getVisibility() == View.VISIBLE){
                    binding.radioGroupValidity.check(binding.radioButtonGtc.getId());
                }


                binding.setViewModel(tradeSymbol);
                // The view model and token are set only when a symbol was passed. The first load
                // registers the TradeQuoteObserver, and the reloads in onStart reuse this view
                // model without observing again.
                quoteViewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);
                accessToken = SharedPrefs.getString2(TradeActivity.this,"com.app.dtsv4.prefs.access.token");
                quoteViewModel.loadSecondaryWatchlist(accessToken, symbolName, "1", "1").observe(TradeActivity.this, new TradeQuoteObserver(this));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before posting; the first reload comes one second after the activity starts.
        polling = true;
        // Re-read on every start, so the loop uses the most recently saved token rather than the
        // one read in onCreate.
        accessToken = SharedPrefs.getString2(TradeActivity.this,"com.app.dtsv4.prefs.access.token");
        // Refresh the quote every second until the activity stops
        pollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (polling) {
                    quoteViewModel.loadSecondaryWatchlist(accessToken, symbolName, "1", "1");
                    // Re-posts itself, so each tick schedules the next while the flag holds.
                    pollHandler.postDelayed(this, 1000);
                } else {
                    pollHandler.removeCallbacksAndMessages(this);
                }
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag and the pending tick ends the loop, so onStart runs only one.
        polling = false;
        pollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Suppresses the lint warning for switching on R.id values, which are not constants in library
     * modules.
     */
    @SuppressLint("NonConstantResourceId")
    public void tradeOnClick(View view){

        // Checks run in order: empty quantity, empty price, a quantity of more than nine digits,
        // quantity at or below zero, then an order type and a validity to send. A zero price
        // passes and is later shown as "Market Price".
        if (binding.editTextQuantity.getText().toString().trim().isEmpty()) {
            MDToast.makeText(this, "Quantity can not be Empty!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (binding.editTextPrice.getText().toString().trim().isEmpty()) {
            MDToast.makeText(this, "Price can not be Empty!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (!binding.editTextQuantity.getText().toString().matches("\\d{1,9}")) {
            MDToast.makeText(this, "Enter a Valid Quantity!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (Integer.parseInt(binding.editTextQuantity.getText().toString()) <= 0) {
            MDToast.makeText(this, "Quantity can not be Zero!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (binding.radioGroupOrderType.getCheckedRadioButtonId() == View.NO_ID) {
            MDToast.makeText(this, "Order Type can not be Empty!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (binding.radioGroupValidity.getCheckedRadioButtonId() == View.NO_ID) {
            MDToast.makeText(this, "Validity can not be Empty!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else {
            // Quantity and price are passed on as typed text; ConfirmTradeActivity parses the
            // price later.
            String QuantityOfSymbol = binding.editTextQuantity.getText().toString();
            String PRICE = binding.editTextPrice.getText().toString();

            // Going from checked id to view, index and child yields the checked button itself. Its
            // label, e.g. "RL", is what ConfirmTradeActivity maps to the numeric order type code.
            int selectId = binding.radioGroupOrderType.getCheckedRadioButtonId();
            final View radioButton = binding.radioGroupOrderType.findViewById(selectId);
            int selectIndex = binding.radioGroupOrderType.indexOfChild(radioButton);
            final RadioButton current = (RadioButton) binding.radioGroupOrderType.getChildAt(selectIndex);
            String OrderTypeOfSymbol = current.getText().toString();

            int selectIdValidity = binding.radioGroupValidity.getCheckedRadioButtonId();
            final View radioButtonValidity = binding.radioGroupValidity.findViewById(selectIdValidity);
            int selectIndexValidity = binding.radioGroupValidity.indexOfChild(radioButtonValidity);
            final RadioButton currentVaildity = (RadioButton) binding.radioGroupValidity.getChildAt(selectIndexValidity);
            // The validity label is forwarded unchanged and later sent as-is with the order.
            String VaildityOfSymbol = currentVaildity.getText().toString();

            // Only the Buy and Sell controls start the confirmation screen, with identical extras
            // apart from the operation word "Buy" or "Sell"; any other view id does nothing after
            // validation.
            switch (view.getId()) {
                case R.id.LLBuy:
                    Intent intent = new Intent(TradeActivity.this, ConfirmTradeActivity.class);
                    intent.putExtra("com.app.dtsv4.trade.symbol", tradeSymbol);
                    intent.putExtra("com.app.dtsv4.trade.symbol.qty", QuantityOfSymbol);
                    intent.putExtra("com.app.dtsv4.trade.symbol.price", PRICE);
                    intent.putExtra("com.app.dtsv4.trade.symbol.validity", VaildityOfSymbol);
                    intent.putExtra("com.app.dtsv4.trade.symbol.order.type", OrderTypeOfSymbol);
                    intent.putExtra("com.app.dtsv4.trade.symbol.operation", "Buy");
                    startActivity(intent);
                    break;
                case R.id.LLSell:
                    Intent intent1 = new Intent(TradeActivity.this, ConfirmTradeActivity.class);
                    intent1.putExtra("com.app.dtsv4.trade.symbol", tradeSymbol);
                    intent1.putExtra("com.app.dtsv4.trade.symbol.qty", QuantityOfSymbol);
                    intent1.putExtra("com.app.dtsv4.trade.symbol.price", PRICE);
                    intent1.putExtra("com.app.dtsv4.trade.symbol.validity", VaildityOfSymbol);
                    intent1.putExtra("com.app.dtsv4.trade.symbol.order.type", OrderTypeOfSymbol);
                    intent1.putExtra("com.app.dtsv4.trade.symbol.operation", "Sell");
                    startActivity(intent1);
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, finishes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Saves the time of day as HH:mm:ss, e.g. 09:30:15, on every touch or key press, under the
        // same key that ConfirmTradeActivity writes.
        Date currentTime = Calendar.getInstance().getTime();
        String getTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(currentTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", getTime);
    }
}
