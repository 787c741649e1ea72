/*
 * Shows a paged list of live quotes, either for the default watchlist or for the symbols saved
 * under a profile, and reloads the current page once a second. The profile spinner chooses the
 * symbol set and rebuilds the page spinner. The page spinner turns the chosen page into a range
 * rangeStart..rangeEnd, attaches a quote observer on first use and starts one of two Handler loops
 * that reload that range. addRow builds a row from a quote, and updateRow merges a newer quote
 * into an existing row; both read six stored column settings to choose which quote field fills
 * each of six display slots. The running flags are shared by the listeners, the refreshers and the
 * lifecycle callbacks: onStop clears them and onRestart sets the flag for the current mode again.
 */
package com.app.marketspin.marketwatch;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.profile.db.ProfileEntity;
import app.profile.db.SymbolEntity;
import app.profile.ProfileViewModel;
import app.marketwatch.MarketWatchAdapter;
import app.marketwatch.MarketWatchRefresher;
import app.marketwatch.MarketWatchViewModel;
import app.marketwatch.Quote;
import app.marketwatch.QuotesChangeObserver;
import app.marketwatch.SecondaryQuotesChangeObserver;
import app.marketwatch.SpinnerSymbolObserver;
import app.marketwatch.Symbol;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static app.util.views.ViewHelpers.matchesStoredValue;
import static app.util.views.ViewHelpers.newBuilder;

/**
 * Keeps two refresh modes, default and other, each with its own Handler, Runnable, observer-set
 * flag and running flag. Entering one mode through the page listener clears the other mode's
 * running flag, so after a page selection at most one loop keeps going.
 */
public class MarketWatchActivity extends BaseActivity {

    private static final String SHARED_PREFS_ACCESS_TOKEN = "com.app.dtsv4.prefs.access.token";
    private static final String SHARED_PREFS_CLIENT_CODE = "com.app.dtsv4.prefs.client.code";
    /**
     * This key is not read on its own: wherever SharedPrefs reads or writes it directly, the
     * stored client code is appended to it, so each client code has its own page size.
     * setupPageSpinner writes it and the page listener parses it.
     */
    private static final String SHARED_PREFS_SCRIPT_COUNT = "com.app.dtsv4.prefs.script.count";
    private static final String SHARED_PREFS_USER_INTERACTION_TIME = "com.app.dtsv4.prefs.user.interaction.time";
    /**
     * The six VALUE keys configure the six display slots of a row, in this order: VALUE to expiry,
     * VALUE2 to strikePrice, VALUE3 to optionType, VALUE4 to lastPrice, VALUE5 to openInterest,
     * VALUE6 to volume. Each slot holds whichever quote field its setting names, whatever the
     * slot's field name says.
     */
    private static final String SHARED_PREFS_MARKET_WATCH_VALUE = "com.app.dtsv4.prefs.value1";
    private static final String SHARED_PREFS_MARKET_WATCH_VALUE2 = "com.app.dtsv4.prefs.value2";
    private static final String SHARED_PREFS_MARKET_WATCH_VALUE3 = "com.app.dtsv4.prefs.value3";
    private static final String SHARED_PREFS_MARKET_WATCH_VALUE4 = "com.app.dtsv4.prefs.value4";
    private static final String SHARED_PREFS_MARKET_WATCH_VALUE5 = "com.app.dtsv4.prefs.value5";
    private static final String SHARED_PREFS_MARKET_WATCH_VALUE6 = "com.app.dtsv4.prefs.value6";
    /**
     * Label passed to matchesStoredValue. When all six slot settings match it, addRow and
     * updateRow use the fixed default column layout. When the script-count setting matches it,
     * setupPageSpinner falls back to 5 symbols per page.
     */
    private static final String EMPTY = "EMPTY";
    private static final String MSGRATES = "MSGRATES";

    /**
     * Start index of the profile loop and the script loop in the profile listener.
     */
    public static final int INITIAL_INDEX = 0;
    public RecyclerView recyclerView;
    public MarketWatchAdapter adapter;
    public ProfileViewModel dataModel;
    public MarketWatchViewModel viewModel;
    public Spinner profileSpinner, pageSpinner;
    /**
     * profileNames always holds "Default" at index 0, followed by the profile names in the order
     * the profile LiveData delivers them. selectedSymbols is rebuilt each time a named profile is
     * selected.
     */
    public List<String> profileNames, selectedSymbols;
    public List<ProfileEntity> profiles;
    /**
     * symbols is the comma-separated name list of the chosen profile, in the form "A, B", sent to
     * loadSecondaryWatchlist. rangeStart and rangeEnd are the 1-based, inclusive bounds of the
     * current page as decimal strings. For example, page 2 with 5 symbols per page gives "6" and
     * "10".
     */
    public String symbols, rangeStart, rangeEnd;
    /**
     * Nothing in this class resets the observer-set flags once they are true, so each mode
     * attaches one observer for the life of the activity. The running flags are checked at the
     * start of every refresher tick.
     */
    public boolean defaultObserverSet = false, otherObserverSet = false, defaultRunning = false, otherRunning = false;
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread. The
     * activity is constructed on the main thread, so the refreshers run there, next to the
     * listeners that change the flags and ranges.
     */
    public Handler defaultHandler=new Handler(), otherHandler=new Handler();
    /**
     * The rows list is given to the adapter in onCreate and is never reassigned, only cleared,
     * appended to and updated in place. Each change in this class is followed by an adapter
     * notification.
     */
    public ArrayList<Symbol> rows = new ArrayList<>();
    /**
     * While defaultRunning is true, each tick reloads the default watchlist for the current range
     * and schedules the next tick 1000 ms later. The value returned by loadWatchlist is ignored
     * here; only the first call, in the page listener, attaches an observer to it.
     */
    public Runnable defaultRefresher = new Runnable() {
        @Override
        public void run(){
            if(defaultRunning){
                Log.e("REFRESH",rangeStart+" "+rangeEnd);
                // The access token is read again on every tick, so a token stored during the
                // session is used by the next reload.
                viewModel.loadWatchlist(SharedPrefs.getString2(MarketWatchActivity.this, SHARED_PREFS_ACCESS_TOKEN),rangeStart,rangeEnd);
                // Posting again from inside run keeps a single chain going: one reload per second
                // for as long as only one post of this Runnable is queued.
                defaultHandler.postDelayed(this,1000);}else{
                // When the flag is off, nothing is posted again and the chain ends here. To
                // resume, the Runnable has to be posted again, as onRestart and the page listener
                // do.
                defaultHandler.removeCallbacksAndMessages(this);
            }
        }};
    /**
     * Same loop as defaultRefresher, for the profile mode. It sends the profile's symbol list
     * along with the range. The LiveData returned by loadSecondaryWatchlist is ignored here for
     * the same reason.
     */
    public Runnable otherRefresher = new Runnable() {
        @Override
        public void run(){
            if(otherRunning){
                // symbols, rangeStart and rangeEnd are read when each tick runs, so picking
                // another profile or page while the loop runs changes what the next reload asks
                // for.
                viewModel.loadSecondaryWatchlist(SharedPrefs.getString2(MarketWatchActivity.this, SHARED_PREFS_ACCESS_TOKEN),symbols,rangeStart,rangeEnd);
                otherHandler.postDelayed(this, 1000);}else{
                otherHandler.removeCallbacksAndMessages(this);
            }
        }
    };
    /**
     * Filtered by pid in the profile listener to collect a profile's symbols. It is read there
     * without a null check, so it must already hold the symbol list when a named profile is
     * selected.
     */
    public List<SymbolEntity> scripts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_watch);
        recyclerView =  findViewById(R.id.recycler_view_market);
        profileSpinner =  findViewById(R.id.spinner_profile);
        pageSpinner =  findViewById(R.id.spinner_page_no);

        Toolbar toolbar = findViewById(R.id.appbar);
        toolbar.setTitle("Market Watch");
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // SessionWatcher keeps a single static listener. Each onCreate replaces it with a
        // MarketWatchRefresher built around this activity instance.
        SessionWatcher.expiryListener = new MarketWatchRefresher(MarketWatchActivity.this);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Row changes are drawn without the change cross-fade (see the line above), because
        // updateRow calls notifyItemChanged on every row once a second.
        adapter = new MarketWatchAdapter(rows);
        recyclerView.setAdapter(adapter);
        // create() builds a new ProfileViewModel directly, without storing it in a ViewModelStore,
        // so each onCreate gets a new instance. viewModel, on the next line, comes from
        // ViewModelProvider(this) and is kept across configuration changes.
        dataModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ProfileViewModel.class);
        viewModel = new ViewModelProvider(this).get(MarketWatchViewModel.class);

        // Runs on every emission of the profile list. It rebuilds profileNames and the profiles
        // copy, then rebinds the symbol observer. It passes itself as the ProfilesObserver so that
        // SpinnerSymbolObserver can reach the activity through the activity field.
        dataModel.profiles.observe(this, new ProfilesObserver(this) {
            @Override
            public void onChanged(Object result) {
                // The raw Observer hands over an Object, and this cast is unchecked. The element
                // type is only checked when profiles2.get(i) is read below, and a wrong type fails
                // there with a ClassCastException.
                List<ProfileEntity> profiles2 = (List<ProfileEntity>) result;
                // The list is built new on each emission, so names from an earlier emission never
                // linger. Names are not deduplicated, and a profile named "default" appears beside
                // the fixed "Default" entry.
                profileNames=new ArrayList<>();
                profileNames.add("Default");
                for (int i = 0; i < profiles2.size(); i++) {
                    profileNames.add(profiles2.get(i).profileName);
                }
                // A separate copy is kept, so the profile listener searches a list that only this
                // observer fills.
                profiles=new ArrayList<>();
                profiles.addAll(profiles2);
                // the symbol observer is bound to this profile observer and replaces the previous one
                dataModel.userSymbols.removeObservers(MarketWatchActivity.this);
                dataModel.userSymbols.observe(MarketWatchActivity.this,new SpinnerSymbolObserver(this));
            }
        });

        // Maps the chosen name to a symbol count and rebuilds the page spinner from it. "Default"
        // uses a fixed count of 5. A named profile uses the number of scripts whose pid equals
        // that profile's rowId.
        profileSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String profile = String.valueOf(parent.getItemAtPosition(position));
                // The check ignores case, so a saved profile named "default" or "DEFAULT" also
                // takes the default path.
                if(profile.equalsIgnoreCase("Default")){
                    // A fixed size of 5 gives one page when the per-page count is 5, and Page 1 to
                    // Page 3 when the stored count is 2 (5, then 3, then 1, then -1 ends the
                    // loop).
                    setupPageSpinner(5);
                }else {
                    // There is no break. If two profiles share a name ignoring case, each match
                    // rebuilds selectedSymbols, symbols and the page spinner, and the last match
                    // wins. If no profile matches, symbols and the page spinner keep their
                    // previous contents.
                    for (int i = INITIAL_INDEX; i < profiles.size(); i++) {
                        if (profile.equalsIgnoreCase(profiles.get(i).profileName)) {
                            int pid = profiles.get(i).rowId;
                            selectedSymbols = new ArrayList<>();
                            // Keeps every script whose pid equals the profile's rowId, in scripts
                            // order. Duplicate symbol names are kept.
                            for (int j = INITIAL_INDEX; j < scripts.size(); j++) {
                                if (scripts.get(j).pid == pid) {
                                    selectedSymbols.add(scripts.get(j).symbolName);
                                }
                            }
                            // Arrays.toString gives "[A, B, C]", and removing the brackets leaves
                            // "A, B, C", the form sent to loadSecondaryWatchlist. An empty list
                            // becomes "[]" and then an empty string. Any bracket inside a symbol
                            // name is also removed.
                            symbols = Arrays.toString(selectedSymbols.toArray());
                            symbols= symbols.replace("[", "");
                            symbols= symbols.replace("]", "");
                            // The page count comes from the number of matched symbols. For
                            // example, 7 symbols with 5 per page give Page 1 and Page 2. Zero
                            // symbols give an empty page spinner.
                            setupPageSpinner(selectedSymbols.size());
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Turns the chosen page into the range rangeStart..rangeEnd. It then attaches an observer
        // and starts the loop for the current profile mode, or resumes that loop.
        pageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String page = String.valueOf(parent.getItemAtPosition(position));
                // Rows from the previous page are dropped, and the view is told at once, before
                // any reload. The new rows come from the quote observers.
                rows.clear();
                adapter.notifyDataSetChanged();
                int to = 0;
                // Walks every page, with to = count * i, and keeps from and to only for the
                // selected page. With count 5 and Page 3 selected: i=1 gives 1..5, i=2 gives
                // 6..10, and i=3 stores 11..15. The end is not capped at the symbol count: with 7
                // symbols, Page 2 is 6..10.
                for(int i = 1; i <= parent.getCount(); i++) {
                    int from=to+1;
                    // The count is parsed again on every pass from the key suffixed with the
                    // client code. A stored value that is not an integer throws
                    // NumberFormatException here.
                    to = Integer.parseInt(SharedPrefs.getString2(MarketWatchActivity.this,SHARED_PREFS_SCRIPT_COUNT+SharedPrefs.getString2(MarketWatchActivity.this,SHARED_PREFS_CLIENT_CODE)))*i;
                    // Spinner positions start at 0 and pages start at 1, so position p selects
                    // pass i = p + 1.
                    if(parent.getSelectedItemPosition()+1==i){
                        rangeStart = String.valueOf(from);
                        rangeEnd = String.valueOf(to);
                    }
                }
                // Only the first selection in each mode registers an observer and starts its loop.
                // Later selections only update rangeStart and rangeEnd, which the refresher reads
                // on its next tick. The loop is restarted only if it had been stopped, and a tick
                // still pending from before is removed first so that one loop runs.
                if(profileSpinner.getSelectedItem().toString().equalsIgnoreCase("Default")){
                    rows.clear();
                    if(!defaultObserverSet){
                        defaultObserverSet = true;
                        defaultRunning = true;
                        // The first selection in default mode attaches a QuotesChangeObserver to
                        // the LiveData returned by this call, tied to the activity's lifecycle.
                        // The immediate call does the first load, and the refresher takes over one
                        // second later.
                        viewModel.loadWatchlist(SharedPrefs.getString2(MarketWatchActivity.this, SHARED_PREFS_ACCESS_TOKEN),rangeStart,rangeEnd).observe(MarketWatchActivity.this, new QuotesChangeObserver(MarketWatchActivity.this));
                        defaultHandler.postDelayed(defaultRefresher, 1000);
                        Log.e(MSGRATES,"SET OBSERVER FOR DEFAULT");
                        Log.e(MSGRATES,"START HANDLER FOR DEFAULT");
                    }else{
                        if(!defaultRunning){
                            defaultRunning=true;
                            defaultHandler.removeCallbacks(defaultRefresher);
                            defaultHandler.postDelayed(defaultRefresher,1000);
                            Log.e(MSGRATES,"RSTART HANDLER FOR DEFAULT");}else{
                            Log.e(MSGRATES,"PASS SYMBOL FOR DEFAULT");
                        }
                    }
                    // Entering default mode clears otherRunning, so the profile loop sees false at
                    // its next tick and stops. Its observer stays attached.
                    otherRunning=false;}else{
                    rows.clear();
                    if(!otherObserverSet){
                        Log.e("ARRAYSIZE2",""+rows.size());
                        otherObserverSet=true;
                        otherRunning = true;
                        // The first selection in profile mode attaches a
                        // SecondaryQuotesChangeObserver to the LiveData for the current symbols
                        // and range. The refresher then reloads every second.
                        viewModel.loadSecondaryWatchlist(SharedPrefs.getString2(MarketWatchActivity.this, SHARED_PREFS_ACCESS_TOKEN),symbols,rangeStart,rangeEnd).observe(MarketWatchActivity.this, new SecondaryQuotesChangeObserver(MarketWatchActivity.this));
                        otherHandler.postDelayed(otherRefresher, 1000);
                        Log.e(MSGRATES,"SET OBSERVER FOR OTHER");
                        Log.e(MSGRATES,"START HANDLER FOR OTHER");
                    }else{
                        if(!otherRunning){
                            otherRunning=true;
                            otherHandler.removeCallbacks(otherRefresher);
                            otherHandler.postDelayed(otherRefresher,1000);
                            Log.e(MSGRATES,"RSTART HANDLER FOR OTHER");}else{
                            Log.e(MSGRATES,"PASS SYMBOL FOR OTHER");
                        }
                    }
                    // Entering profile mode clears defaultRunning, so the default loop stops at
                    // its next tick. Its observer stays attached for when default mode is picked
                    // again.
                    defaultRunning=false;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        adapter.listener = new MarketWatchSymbolListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Requires the profile spinner to have a selected item; getSelectedItem() returns null
        // when it has none.
        if(profileSpinner.getSelectedItem().toString().equalsIgnoreCase("Default")){
            defaultRunning=true;
            defaultHandler.removeCallbacks(defaultRefresher);
            defaultHandler.post(defaultRefresher);}else{
            otherRunning=true;
            otherHandler.removeCallbacks(otherRefresher);
            otherHandler.post(otherRefresher);
        }
    }

    @Override
    public void onStop() {
        // Clears both flags. A tick that is still queued runs, sees false, does no reload and
        // posts nothing more, so both chains end without another reload after onStop.
        super.onStop();
        defaultRunning=false;
        otherRunning=false;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        String currentTime;
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // The pattern keeps only a 24-hour time of day, such as "14:05:09", with no date.
        // Locale.getDefault() decides the digits used.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        currentTime = dateFormat.format(date);
        SharedPrefs.putString(this, SHARED_PREFS_USER_INTERACTION_TIME, currentTime);
    }

    /**
     * Builds one Symbol from a quote in three stages: the six display slots chosen by the column
     * settings, six change flags set to 0, and a fixed copy of every quote field into the
     * remaining Symbol fields. The row is appended to activity.rows, and the adapter is not
     * notified here.
     */
    public static void addRow(MarketWatchActivity activity, Quote q){
        Symbol symbol = new Symbol();
        symbol.instrument = q.symbol;
        symbol.exchange = q.exchange;

        // When all six slot settings match EMPTY, the fixed layout applies: bid, ask, ltp, bidQty,
        // askQty and ltt fill slots 1 to 6. If only some slots are EMPTY, the else path runs, an
        // EMPTY slot matches none of its labels, and that slot keeps the value new Symbol() gave
        // it.
        if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,EMPTY)&&
                matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,EMPTY)&&
                matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,EMPTY)&&
                matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,EMPTY)&&
                matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,EMPTY)&&
                matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,EMPTY)){
            symbol.expiry = q.bid;
            symbol.strikePrice = q.ask;
            symbol.optionType = q.ltp;
            symbol.lastPrice = q.bidQty;
            symbol.openInterest = q.askQty;
            symbol.volume = q.ltt;
        }else{
            // Slot 1 (expiry) tests 14 labels in order: Bid, Bid Qty, Ask, Ask Qty, Ltp, Ltt,
            // High, Low, Open, Close, Open Int, Vol, Net Chng, %Chng. It stops at the first match.
            // A setting that matches no label leaves the slot unset.
            if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Bid")){
                symbol.expiry = q.bid;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Bid Qty")){
                symbol.expiry = q.bidQty;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Ask")){
                symbol.expiry = q.ask;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Ask Qty")){
                symbol.expiry = q.askQty;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Ltp")){
                symbol.expiry = q.ltp;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Ltt")){
                symbol.expiry = q.ltt;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"High")){
                symbol.expiry = q.high;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Low")){
                symbol.expiry = q.low;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Open")){
                symbol.setExpiry(q.getOpen());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Close")){
                symbol.setExpiry(q.getClose());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Open Int")){
                symbol.setExpiry(q.getOi());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Vol")){
                symbol.setExpiry(q.getVolume());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"Net Chng")){
                symbol.setExpiry(q.getNetChange());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),activity,"%Chng")){
                symbol.setExpiry(q.getChange());
            }

            // Slot 2 (strikePrice) is chosen by VALUE2 through the same 14 labels in the same
            // order.
            if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Bid")){
                symbol.strikePrice = q.bid;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Bid Qty")){
                symbol.strikePrice = q.bidQty;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Ask")){
                symbol.strikePrice = q.ask;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Ask Qty")){
                symbol.strikePrice = q.askQty;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Ltp")){
                symbol.strikePrice = q.ltp;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Ltt")){
                symbol.strikePrice = q.ltt;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"High")){
                symbol.setStrikePrice(q.getHigh());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Low")){
                symbol.setStrikePrice(q.getLow());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Open")){
                symbol.setStrikePrice(q.getOpen());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Close")){
                symbol.setStrikePrice(q.getClose());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Open Int")){
                symbol.setStrikePrice(q.getOi());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Vol")){
                symbol.setStrikePrice(q.getVolume());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"Net Chng")){
                symbol.setStrikePrice(q.getNetChange());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),activity,"%Chng")){
                symbol.setStrikePrice(q.getChange());
            }

            // Slot 3 (optionType) is chosen by VALUE3 through the same label chain.
            if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Bid")){
                symbol.optionType = q.bid;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Bid Qty")){
                symbol.optionType = q.bidQty;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Ask")){
                symbol.optionType = q.ask;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Ask Qty")){
                symbol.optionType = q.askQty;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Ltp")){
                symbol.setOptionType(q.getLtp());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Ltt")){
                symbol.setOptionType(q.getLtt());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"High")){
                symbol.setOptionType(q.getHigh());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Low")){
                symbol.setOptionType(q.getLow());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Open")){
                symbol.setOptionType(q.getOpen());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Close")){
                symbol.setOptionType(q.getClose());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Open Int")){
                symbol.setOptionType(q.getOi());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Vol")){
                symbol.setOptionType(q.getVolume());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"Net Chng")){
                symbol.setOptionType(q.getNetChange());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),activity,"%Chng")){
                symbol.setOptionType(q.getChange());
            }

            // Slot 4 (lastPrice) is chosen by VALUE4 through the same label chain.
            if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Bid")){
                symbol.lastPrice = q.bid;
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Bid Qty")){
                symbol.setLastPrice(q.getBidQty());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Ask")){
                symbol.setLastPrice(q.getAsk());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Ask Qty")){
                symbol.setLastPrice(q.getAskQty());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Ltp")){
                symbol.setLastPrice(q.getLtp());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Ltt")){
                symbol.setLastPrice(q.getLtt());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"High")){
                symbol.setLastPrice(q.getHigh());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Low")){
                symbol.setLastPrice(q.getLow());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Open")){
                symbol.setLastPrice(q.getOpen());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Close")){
                symbol.setLastPrice(q.getClose());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Open Int")){
                symbol.setLastPrice(q.getOi());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Vol")){
                symbol.setLastPrice(q.getVolume());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"Net Chng")){
                symbol.setLastPrice(q.getNetChange());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),activity,"%Chng")){
                symbol.setLastPrice(q.getChange());
            }

            // Slot 5 (openInterest) is chosen by VALUE5 through the same label chain.
            if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Bid")){
                symbol.setOpenInterest(q.getBid());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Bid Qty")){
                symbol.setOpenInterest(q.getBidQty());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Ask")){
                symbol.setOpenInterest(q.getAsk());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Ask Qty")){
                symbol.setOpenInterest(q.getAskQty());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Ltp")){
                symbol.setOpenInterest(q.getLtp());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Ltt")){
                symbol.setOpenInterest(q.getLtt());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"High")){
                symbol.setOpenInterest(q.getHigh());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Low")){
                symbol.setOpenInterest(q.getLow());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Open")){
                symbol.setOpenInterest(q.getOpen());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Close")){
                symbol.setOpenInterest(q.getClose());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Open Int")){
                symbol.setOpenInterest(q.getOi());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Vol")){
                symbol.setOpenInterest(q.getVolume());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"Net Chng")){
                symbol.setOpenInterest(q.getNetChange());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),activity,"%Chng")){
                symbol.setOpenInterest(q.getChange());
            }

            // Slot 6 (volume) is chosen by VALUE6 through the same label chain.
            if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Bid")){
                symbol.setVolume(q.getBid());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Bid Qty")){
                symbol.setVolume(q.getBidQty());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Ask")){
                symbol.setVolume(q.getAsk());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Ask Qty")){
                symbol.setVolume(q.getAskQty());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Ltp")){
                symbol.setVolume(q.getLtp());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Ltt")){
                symbol.setVolume(q.getLtt());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"High")){
                symbol.setVolume(q.getHigh());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Low")){
                symbol.setVolume(q.getLow());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Open")){
                symbol.setVolume(q.getOpen());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Close")){
                symbol.setVolume(q.getClose());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Open Int")){
                symbol.setVolume(q.getOi());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Vol")){
                symbol.setVolume(q.getVolume());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"Net Chng")){
                symbol.setVolume(q.getNetChange());
            }else if(matchesStoredValue(activity,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),activity,"%Chng")){
                symbol.setVolume(q.getChange());
            }
        }
        // The six change flags start at 0, so a new row shows no direction. updateRow later sets a
        // slot's flag to 2 when the value rose and to 1 when it fell. In slot order the flags are
        // totalBuyQty, totalSellQty, pendingOrders, filledOrders, rank and depthLevel.
        symbol.totalBuyQty = 0;
        symbol.totalSellQty = 0;
        symbol.pendingOrders = 0;
        symbol.filledOrders = 0;
        symbol.rank = 0;
        symbol.depthLevel = 0;

        // These copies are made the same way whatever the slot settings are, so every row carries
        // all the quote fields beside its six slot values. updateRow repeats exactly this mapping,
        // so both paths give rows the same shape.
        symbol.previousClose = q.bid;
        symbol.lotSize = q.bidQty;
        symbol.high = q.ask;
        symbol.low = q.askQty;
        symbol.askQty = q.ltp;
        symbol.symbol = q.open;
        symbol.tradeCount = q.close;
        symbol.timestamp = q.high;
        symbol.bidPrice = q.low;
        symbol.series = q.vol;
        symbol.askPrice = q.oi;
        symbol.tickSize = q.change;
        symbol.ask = q.netChange;
        symbol.bidQty = q.lotSize;
        symbol.change = q.ltt;

        // The row goes to the end of the list. updateRow later finds rows by their position in
        // this list.
        activity.rows.add(symbol);
    }

    /**
     * Merges a newer quote into rows.get(index). For each slot it compares the new value with the
     * text now in the slot, sets that slot's flag to 2, 1 or 0, and then overwrites the slot.
     * After that it copies the fixed fields and redraws that one row. index must be within rows,
     * or get throws IndexOutOfBoundsException.
     */
    public final void updateRow(Quote q, int index){
        // In the fixed layout, the first five slots get a direction flag. The sixth slot (ltt into
        // volume) is overwritten without a comparison, and depthLevel keeps its previous value.
        if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,EMPTY)&&
                matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,EMPTY)&&
                matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,EMPTY)&&
                matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,EMPTY)&&
                matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,EMPTY)&&
                matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,EMPTY)){

            // The comparison must run before the slot is overwritten; once set, the old value is
            // gone and the result would always be 0. Example: expiry holds "101.5" and the new bid
            // is "102", so 102 > 101.5 gives totalBuyQty 2 and expiry becomes "102".
            // Float.parseFloat throws NumberFormatException for text that is not a number and
            // NullPointerException for null.
            if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getExpiry())){
                rows.get(index).setTotalBuyQty(2);
            }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getExpiry())){
                rows.get(index).setTotalBuyQty(1);
            }else{
                rows.get(index).setTotalBuyQty(0);
            }

            if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                rows.get(index).setTotalSellQty(2);
            }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                rows.get(index).setTotalSellQty(1);
            }else{
                rows.get(index).setTotalSellQty(0);
            }

            if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getOptionType())){
                rows.get(index).setPendingOrders(2);
            }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getOptionType())){
                rows.get(index).setPendingOrders(1);
            }else{
                rows.get(index).setPendingOrders(0);
            }

            if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getLastPrice())){
                rows.get(index).setFilledOrders(2);
            }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getLastPrice())){
                rows.get(index).setFilledOrders(1);
            }else{
                rows.get(index).setFilledOrders(0);
            }

            if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                rows.get(index).setRank(2);
            }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                rows.get(index).setRank(1);
            }else{
                rows.get(index).setRank(0);
            }

            // The six slots are overwritten only after all five comparisons are done, so each
            // comparison sees the previous quote's value.
            rows.get(index).setExpiry(q.getBid());
            rows.get(index).setStrikePrice(q.getAsk());
            rows.get(index).setOptionType(q.getLtp());
            rows.get(index).setLastPrice(q.getBidQty());
            rows.get(index).setOpenInterest(q.getAskQty());
            rows.get(index).setVolume(q.getLtt());
        }else{
            // In the custom layout, each slot repeats the compare-then-store step for the field
            // its setting names. The new value is compared with whatever the slot held before,
            // which is the previous value of the same field as long as the setting has not changed
            // since.
            if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Bid")){
                if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getBid());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Bid Qty")){
                if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getBidQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Ask")){
                if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getAsk());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Ask Qty")){
                if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getAskQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Ltp")){
                if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getLtp());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Ltt")){
                // Ltt is not parsed as a number. It is copied in as it is, and the slot's flag is
                // set to 0, showing no direction.
                rows.get(index).setExpiry(q.getLtt());
                rows.get(index).setTotalBuyQty(0);
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"High")){
                if(Float.parseFloat(q.getHigh()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getHigh()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getHigh());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Low")){
                if(Float.parseFloat(q.getLow()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getLow()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getLow());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Open")){
                if(Float.parseFloat(q.getOpen()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getOpen()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getOpen());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Close")){
                if(Float.parseFloat(q.getClose()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getClose()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getClose());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Open Int")){
                if(Float.parseFloat(q.getOi()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getOi()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getOi());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Vol")){
                if(Float.parseFloat(q.getVolume()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getVolume()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getVolume());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"Net Chng")){
                if(Float.parseFloat(q.getNetChange()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getNetChange()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getNetChange());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE),this,"%Chng")){
                if(Float.parseFloat(q.getChange()) > Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(2);
                }else if(Float.parseFloat(q.getChange()) < Float.parseFloat(rows.get(index).getExpiry())){
                    rows.get(index).setTotalBuyQty(1);
                }else{
                    rows.get(index).setTotalBuyQty(0);
                }
                rows.get(index).setExpiry(q.getChange());
            }

            // Slot 2 (strikePrice, set by VALUE2) records its direction in totalSellQty: 2 if
            // higher, 1 if lower, 0 if equal.
            if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Bid")){
                if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getBid());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Bid Qty")){
                if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getBidQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Ask")){
                if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getAsk());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Ask Qty")){
                if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getAskQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Ltp")){
                if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getLtp());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Ltt")){
                // As in slot 1, an Ltt setting copies the value without a numeric comparison and
                // sets the flag to 0.
                rows.get(index).setStrikePrice(q.getLtt());
                rows.get(index).setTotalSellQty(0);
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"High")){
                if(Float.parseFloat(q.getHigh()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getHigh()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getHigh());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Low")){
                if(Float.parseFloat(q.getLow()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getLow()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getLow());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Open")){
                if(Float.parseFloat(q.getOpen()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getOpen()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getOpen());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Close")){
                if(Float.parseFloat(q.getClose()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getClose()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getClose());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Open Int")){
                if(Float.parseFloat(q.getOi()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getOi()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getOi());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Vol")){
                if(Float.parseFloat(q.getVolume()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getVolume()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getVolume());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"Net Chng")){
                if(Float.parseFloat(q.getNetChange()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getNetChange()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getNetChange());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE2),this,"%Chng")){
                if(Float.parseFloat(q.getChange()) > Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(2);
                }else if(Float.parseFloat(q.getChange()) < Float.parseFloat(rows.get(index).getStrikePrice())){
                    rows.get(index).setTotalSellQty(1);
                }else{
                    rows.get(index).setTotalSellQty(0);
                }
                rows.get(index).setStrikePrice(q.getChange());
            }

            // Slot 3 (optionType, set by VALUE3) records its direction in pendingOrders, with the
            // same 2, 1 and 0 values.
            if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Bid")){
                if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getBid());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Bid Qty")){
                if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getBidQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Ask")){
                if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getAsk());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Ask Qty")){
                if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getAskQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Ltp")){
                if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getLtp());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Ltt")){
                // For an Ltt setting the flag is cleared before the value is copied. The order
                // makes no difference, because no comparison runs.
                rows.get(index).setPendingOrders(0);
                rows.get(index).setOptionType(q.getLtt());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"High")){
                if(Float.parseFloat(q.getHigh()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getHigh()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getHigh());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Low")){
                if(Float.parseFloat(q.getLow()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getLow()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getLow());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Open")){
                if(Float.parseFloat(q.getOpen()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getOpen()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getOpen());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Close")){
                if(Float.parseFloat(q.getClose()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getClose()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getClose());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Open Int")){
                if(Float.parseFloat(q.getOi()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getOi()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getOi());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Vol")){
                if(Float.parseFloat(q.getVolume()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getVolume()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getVolume());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"Net Chng")){
                if(Float.parseFloat(q.getNetChange()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getNetChange()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getNetChange());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE3),this,"%Chng")){
                if(Float.parseFloat(q.getChange()) > Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(2);
                }else if(Float.parseFloat(q.getChange()) < Float.parseFloat(rows.get(index).getOptionType())){
                    rows.get(index).setPendingOrders(1);
                }else{
                    rows.get(index).setPendingOrders(0);
                }
                rows.get(index).setOptionType(q.getChange());
            }

            // Slot 4 (lastPrice, set by VALUE4) records its direction in filledOrders.
            if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Bid")){
                if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getBid());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Bid Qty")){
                if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getBidQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Ask")){
                if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getAsk());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Ask Qty")){
                if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getAskQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Ltp")){
                if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getLtp());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Ltt")){
                rows.get(index).setFilledOrders(0);
                rows.get(index).setLastPrice(q.getLtt());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"High")){
                if(Float.parseFloat(q.getHigh()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getHigh()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getHigh());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Low")){
                if(Float.parseFloat(q.getLow()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getLow()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getLow());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Open")){
                if(Float.parseFloat(q.getOpen()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getOpen()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getOpen());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Close")){
                if(Float.parseFloat(q.getClose()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getClose()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getClose());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Open Int")){
                if(Float.parseFloat(q.getOi()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getOi()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getOi());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Vol")){
                if(Float.parseFloat(q.getVolume()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getVolume()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getVolume());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"Net Chng")){
                if(Float.parseFloat(q.getNetChange()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getNetChange()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getNetChange());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE4),this,"%Chng")){
                if(Float.parseFloat(q.getChange()) > Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(2);
                }else if(Float.parseFloat(q.getChange()) < Float.parseFloat(rows.get(index).getLastPrice())){
                    rows.get(index).setFilledOrders(1);
                }else{
                    rows.get(index).setFilledOrders(0);
                }
                rows.get(index).setLastPrice(q.getChange());
            }

            // Slot 5 (openInterest, set by VALUE5) records its direction in rank.
            if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Bid")){
                if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getBid());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Bid Qty")){
                if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getBidQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Ask")){
                if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getAsk());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Ask Qty")){
                if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getAskQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Ltp")){
                if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getLtp());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Ltt")){
                rows.get(index).setRank(0);
                rows.get(index).setOpenInterest(q.getLtt());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"High")){
                if(Float.parseFloat(q.getHigh()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getHigh()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getHigh());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Low")){
                if(Float.parseFloat(q.getLow()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getLow()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getLow());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Open")){
                if(Float.parseFloat(q.getOpen()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getOpen()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getOpen());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Close")){
                if(Float.parseFloat(q.getClose()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getClose()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getClose());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Open Int")){
                if(Float.parseFloat(q.getOi()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getOi()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getOi());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Vol")){
                if(Float.parseFloat(q.getVolume()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getVolume()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getVolume());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"Net Chng")){
                if(Float.parseFloat(q.getNetChange()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getNetChange()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getNetChange());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE5),this,"%Chng")){
                if(Float.parseFloat(q.getChange()) > Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(2);
                }else if(Float.parseFloat(q.getChange()) < Float.parseFloat(rows.get(index).getOpenInterest())){
                    rows.get(index).setRank(1);
                }else{
                    rows.get(index).setRank(0);
                }
                rows.get(index).setOpenInterest(q.getChange());
            }

            // Slot 6 (volume, set by VALUE6) records its direction in depthLevel. This is the only
            // path that sets depthLevel; the fixed layout leaves it alone.
            if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Bid")){
                if(Float.parseFloat(q.getBid()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getBid()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getBid());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Bid Qty")){
                if(Float.parseFloat(q.getBidQty()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getBidQty()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getBidQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Ask")){
                if(Float.parseFloat(q.getAsk()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getAsk()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getAsk());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Ask Qty")){
                if(Float.parseFloat(q.getAskQty()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getAskQty()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getAskQty());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Ltp")){
                if(Float.parseFloat(q.getLtp()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getLtp()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getLtp());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Ltt")){
                rows.get(index).setDepthLevel(0);
                rows.get(index).setVolume(q.getLtt());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"High")){
                if(Float.parseFloat(q.getHigh()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getHigh()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getHigh());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Low")){
                if(Float.parseFloat(q.getLow()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getLow()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getLow());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Open")){
                if(Float.parseFloat(q.getOpen()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getOpen()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getOpen());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Close")){
                if(Float.parseFloat(q.getClose()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getClose()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getClose());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Open Int")){
                if(Float.parseFloat(q.getOi()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getOi()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getOi());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Vol")){
                if(Float.parseFloat(q.getVolume()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getVolume()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getVolume());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"Net Chng")){
                if(Float.parseFloat(q.getNetChange()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getNetChange()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getNetChange());
            }else if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_MARKET_WATCH_VALUE6),this,"%Chng")){
                if(Float.parseFloat(q.getChange()) > Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(2);
                }else if(Float.parseFloat(q.getChange()) < Float.parseFloat(rows.get(index).getVolume())){
                    rows.get(index).setDepthLevel(1);
                }else{
                    rows.get(index).setDepthLevel(0);
                }
                rows.get(index).setVolume(q.getChange());
            }
        }

        // Instrument and exchange are refreshed from every quote, not only when the row is
        // created.
        rows.get(index).setInstrument(q.getSymbol());
        rows.get(index).setExchange(q.getExchange());

        // Same fixed mapping as the end of addRow, so an updated row and a newly built row hold
        // the same quote fields in the same places.
        rows.get(index).setPreviousClose(q.getBid());
        rows.get(index).setLotSize(q.getBidQty());
        rows.get(index).setHigh(q.getAsk());
        rows.get(index).setLow(q.getAskQty());
        rows.get(index).setAskQty(q.getLtp());
        rows.get(index).setSymbol(q.getOpen());
        rows.get(index).setTradeCount(q.getClose());
        rows.get(index).setTimestamp(q.getHigh());
        rows.get(index).setBidPrice(q.getLow());
        rows.get(index).setSeries(q.getVolume());
        rows.get(index).setAskPrice(q.getOi());
        rows.get(index).setTickSize(q.getChange());
        rows.get(index).setAsk(q.getNetChange());
        rows.get(index).setBidQty(q.getLotSize());
        rows.get(index).setChange(q.getLtt());

        // Called last, after all slot values, flags and fixed fields of this update are in place.
        rows.get(index).reset(q.getExpiry());

        // Only this row is redrawn. onCreate turned change animations off, so it updates in place
        // on every tick.
        adapter.notifyItemChanged(index);
    }

    /**
     * Fills the page spinner with "Page 1" to "Page n", where n is size divided by the per-page
     * count, rounded up. It gets the count from the per-client setting, or uses 5 and stores it
     * when the setting matches EMPTY. The page listener parses the same suffixed key, so both
     * agree on the page size.
     */
    public final void setupPageSpinner(int size){
        List<String> pageNo = new ArrayList<>();
        int count=0;
        // The fallback of 5 is written under the key suffixed with the client code, which is the
        // key the page listener's Integer.parseInt reads.
        if(matchesStoredValue(this,SHARED_PREFS_CLIENT_CODE,newBuilder(SHARED_PREFS_SCRIPT_COUNT),this,EMPTY)){
            count=5;
            SharedPrefs.putString(this,SHARED_PREFS_SCRIPT_COUNT+SharedPrefs.getString2(this,SHARED_PREFS_CLIENT_CODE),String.valueOf(count));
        }else{
            // A stored value that is not an integer throws NumberFormatException here.
            count=Integer.parseInt(SharedPrefs.getString2(this,SHARED_PREFS_SCRIPT_COUNT+SharedPrefs.getString2(this,SHARED_PREFS_CLIENT_CODE)));
        }
        // Subtracts the count until size is no longer positive. For size 12 and count 5: 12 adds
        // Page 1, 7 adds Page 2, 2 adds Page 3, and -3 ends the loop. Size 0 gives no pages. The
        // loop only ends when count is positive.
        int page=1;
        while(size>0){
            pageNo.add("Page "+page);
            size=size-count;
            page++;
        }

        // A new adapter is built on every call, so pages left over from the previous profile never
        // remain.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.spinner_text_item, pageNo);
        adapter2.setDropDownViewResource(R.layout.spinner_text_desc);
        pageSpinner.setAdapter(adapter2);
        // Page 1 is selected whenever the list is rebuilt. With no pages the adapter is empty and
        // nothing is selected.
        pageSpinner.setSelection(0);
    }

    /**
     * The profile-list observer; the symbol observer it registers reads the activity from it.
     */
    public abstract static class ProfilesObserver implements Observer {
        /**
         * Set once in the constructor. The anonymous subclass in onCreate receives this activity,
         * and the symbol observer it registers reads this field.
         */
        public final MarketWatchActivity activity;

        public ProfilesObserver(MarketWatchActivity activity) {
            this.activity = activity;
        }
    }
}
