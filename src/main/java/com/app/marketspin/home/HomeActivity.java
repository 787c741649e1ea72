/*
 * Home screen shown after login. A set of tiles opens the other screens, the back button asks
 * before exiting, and a repeating one-minute check keeps a five-minute session window in shared
 * preferences. onCreate stores the login, interaction and logout clock times, and
 * onUserInteraction keeps moving the interaction time forward. Each tick compares the current time
 * with these values and then refreshes the token, does nothing, or reports expiry to
 * SessionWatcher.expiryListener. The tick runs on sessionHandler and stops once onDestroy clears
 * sessionActive. onCreate also hands the user's symbols to an observer together with a date one
 * day back.
 */
package com.app.marketspin.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.marketinfo.MarketInfoActivity;
import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.news.NewsActivity;
import com.app.marketspin.portfolio.PortfolioActivity;
import com.app.marketspin.profile.ProfileActivity;
import com.app.marketspin.profitloss.ProfitLossActivity;
import com.app.marketspin.reports.ReportsActivity;
import com.app.marketspin.settings.SettingsActivity;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.profile.db.SymbolEntity;
import app.home.callbacks.DismissDialogListener;
import app.home.callbacks.ExitDialogListener;
import app.home.callbacks.ExpiredSymbolsObserver;
import app.home.callbacks.HomeRefreshListener;
import app.login.data.LoginRepository;
import app.login.data.LoginBasicCallback;
import app.trade.data.Refreshable;
import app.trade.data.TokenSaveObserver;
import app.profile.SymbolsViewModel;
import app.profile.SymbolsViewModelFactory;
import app.profile.ProfileViewModel;
import common.auth.session.SessionWatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Homepage after login success
 */

public class HomeActivity extends BaseActivity {

    public static final int defaultIndex = 0;

    public SymbolsViewModel symbolsViewModel;
    /**
     * Read by every tick. Once it is false, the tick returns before reposting itself, which ends
     * the loop.
     */
    public boolean sessionActive=true;
    /**
     * Created without a Looper argument, so it uses the thread that builds the activity. That is
     * the main thread, so ticks run on the UI thread and may touch views and LiveData.
     */
    public final Handler sessionHandler= new Handler();
    public ProfileViewModel profileViewModel;
    public List<SymbolEntity> items;

    /**
     * Click handler for the home tiles, chosen by view id, and an id not listed does nothing.
     * Logout opens the login screen and finishes this one so it leaves the back stack. Finishing
     * also leads to onDestroy, which stops the session tick.
     */
    @SuppressLint("NonConstantResourceId")
    public void handelClicks(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_market_watch:
                startActivity(new Intent(this, MarketWatchActivity.class));
                break;
            case R.id.linear_layout_portfolio:
                startActivity(new Intent(this, PortfolioActivity.class));
                break;
            case R.id.linear_layout_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.linear_layout_reports:
                startActivity(new Intent(this, ReportsActivity.class));
                break;
            case R.id.linear_layout_market_info:
                startActivity(new Intent(this, MarketInfoActivity.class));
                break;
            case R.id.linear_layout_news:
                startActivity(new Intent(this, NewsActivity.class));
                break;
            case R.id.linear_layout_profit_loss:
                startActivity(new Intent(this, ProfitLossActivity.class));
                break;
            case R.id.linear_layout_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.linear_layout_logout:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Replaces the default back action. super is not called, so back never closes the screen
     * directly and the choice is left to the dialog buttons. The isFinishing check keeps a dialog
     * from being shown on a screen that is already going away.
     */
    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
            builder.setTitle("Exit");
            builder.setIcon(R.mipmap.ic_launcher_round);
            builder.setMessage("Do you really want to exit?");
            // The dialog can't be dismissed by back or an outside tap, so one of the two buttons
            // must be used.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", ExitDialogListener.INSTANCE);
            builder.setNegativeButton("No", DismissDialogListener.INSTANCE);
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("MarketSpin");

        // Created directly by the factory rather than through a ViewModelProvider. This instance
        // is new for each onCreate and is not kept in the activity's ViewModel store across
        // recreation.
        profileViewModel= new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ProfileViewModel.class);
        // Scoped to this activity through the provider, so a recreated activity gets the same
        // instance back.
        symbolsViewModel = new ViewModelProvider(this, new SymbolsViewModelFactory(getApplication(), 0)).get(SymbolsViewModel.class);
        // called when the session has expired
        SessionWatcher.expiryListener = new HomeRefreshListener(this);
        // All three times start from the moment of creation. Interaction equals login, so the
        // first refresh needs a later interaction. Logout is login plus five minutes, so 09:58:30
        // gives 10:03:30.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String loginTime = simpleTimeFormatter.format(calendar.getTime());
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.login.time",loginTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time",loginTime);
        calendar.add(Calendar.MINUTE, 5);
        String logoutTime = simpleTimeFormatter.format(calendar.getTime());
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.logout.time",logoutTime);
        // checks the session once a minute and refreshes the token shortly before it ends
        sessionHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked first, so a tick already queued before onDestroy ends the loop by
                // returning without reposting.
                if (!sessionActive)
                {
                    sessionHandler.removeCallbacksAndMessages(this);
                    return;
                }
                // These stored strings are the state this tick shares with onCreate, with every
                // onUserInteraction that writes the interaction key, and with the refresh branch
                // below.
                String loginTime = SharedPrefs.getString2(HomeActivity.this, "com.app.dtsv4.prefs.user.login.time");
                String interactionTime = SharedPrefs.getString2(HomeActivity.this, "com.app.dtsv4.prefs.user.interaction.time");
                String logoutTime = SharedPrefs.getString2(HomeActivity.this, "com.app.dtsv4.prefs.user.logout.time");
                Date currentLocalTime = Calendar.getInstance().getTime();
                DateFormat date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String localTime = date.format(currentLocalTime);
                Log.e("Login_Time",""+loginTime);
                Log.e("Interaction_Time",""+interactionTime);
                Log.e("Current_Time",""+localTime);
                Log.e("Logout_Time",""+logoutTime);
                Date loginTimeValue = null;
                try {
                    // The parsed values carry only the time of day, so all four share one base
                    // date and compare as clock times (a window past midnight is moved below).
                    loginTimeValue = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(loginTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar loginTimeCalendar = Calendar.getInstance();
                loginTimeCalendar.setTime(loginTimeValue);
                Date logoutTimeValue = null;
                try {
                    logoutTimeValue = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(logoutTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar logoutTimeCalendar = Calendar.getInstance();
                logoutTimeCalendar.setTime(logoutTimeValue);
                Date interactionTimeValue = null;
                try {
                    interactionTimeValue = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(interactionTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar interactionTimeCalendar = Calendar.getInstance();
                interactionTimeCalendar.setTime(interactionTimeValue);
                Date currentTimeValue = null;
                try {
                    currentTimeValue = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(localTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar currentTimeCalendar = Calendar.getInstance();
                currentTimeCalendar.setTime(currentTimeValue);
                // A window that runs past midnight ends on the next day, and so do the times after
                // midnight in it. Example: login 23:58:00, logout 00:03:00, a tick at 00:01:00.
                if (logoutTimeCalendar.before(loginTimeCalendar)) {
                    logoutTimeCalendar.add(Calendar.DATE, 1);
                    if (currentTimeCalendar.before(loginTimeCalendar)) currentTimeCalendar.add(Calendar.DATE, 1);
                    if (interactionTimeCalendar.before(loginTimeCalendar)) interactionTimeCalendar.add(Calendar.DATE, 1);
                }
                // The comparisons are strict, so a tick that reads exactly the login or the logout
                // second falls to the expired branch. Example: login 10:00:20, logout 10:05:20,
                // and a tick at 10:05:20 reports expiry.
                if (currentTimeCalendar.getTime().after(loginTimeCalendar.getTime()) && currentTimeCalendar.getTime().before(logoutTimeCalendar.getTime()))
                {
                    // A refresh is only considered when the user interacted strictly after the
                    // login time; otherwise the window is left to run out. Example: with no touch
                    // since login, the interaction time equals the login time, this test fails,
                    // and the session later expires.
                    if (interactionTimeCalendar.getTime().after(loginTimeCalendar.getTime()) && interactionTimeCalendar.getTime().before(logoutTimeCalendar.getTime()))
                    {
                        // Only the minute fields are compared. Example: with logout 10:05:20, a
                        // tick at 10:04:20 gives 5 - 4 = 1 and refreshes. A tick at 10:03:20 gives
                        // 2 and does nothing. Across the hour, logout 11:00:20 and a tick at
                        // 10:59:20 give (0 - 59 + 60) % 60 = 1 and refresh.
                        int logoutMinute = logoutTimeCalendar.getTime().getMinutes();
                        int currentMinute = currentTimeCalendar.getTime().getMinutes();
                        int diff = (logoutMinute - currentMinute + 60) % 60;
                        if (diff == 1)
                        {
                            Log.d("SESSION","REFRESH");
                            SimpleDateFormat simpleTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                            String currentTime = simpleTimeFormatter.format(currentTimeCalendar.getTime());
                            // The window moves before the request is sent, whatever the reply
                            // turns out to be. The tick's time becomes the new login time and
                            // logout is five minutes later, so 10:04:20 gives 10:09:20. The old
                            // interaction time is now earlier than the new login time, so the next
                            // refresh again needs a fresh touch.
                            SharedPrefs.putString(HomeActivity.this, "com.app.dtsv4.prefs.user.login.time",currentTime);
                            currentTimeCalendar.add(Calendar.MINUTE, 5);
                            String newLogoutTime = simpleTimeFormatter.format(currentTimeCalendar.getTime());
                            SharedPrefs.putString(HomeActivity.this, "com.app.dtsv4.prefs.user.logout.time",newLogoutTime);
                            // The request runs asynchronously. LoginBasicCallback receives
                            // tokenData, and TokenSaveObserver sees its value only while this
                            // activity's lifecycle is at least started.
                            String grantType = stringFromJNIIRefreshGrantType();
                            String refreshToken = SharedPrefs.getString2(HomeActivity.this, "com.app.dtsv4.prefs.refresh.token");
                            LoginRepository repository = viewModel.repository;
                            MutableLiveData tokenData = new MutableLiveData<>();
                            repository.api.refreshToken(grantType, refreshToken).enqueue(new LoginBasicCallback(repository, tokenData));
                            tokenData.observe(HomeActivity.this, new TokenSaveObserver(HomeActivity.this));
                        }
                        else
                        {
                            Log.d("SESSION","DONTREFRESH");
                        }
                    }
                    else
                    {
                        Log.d("SESSION","VALID");
                    }
                } else {
                    Log.e("SESSION", "EXPIRED");
                    // The screen on top receives this call: each screen names its own listener
                    // when it is created and again when it comes back to the front.
                    Refreshable listener = SessionWatcher.expiryListener;
                    if (listener != null)
                        listener.refresh();
                }
                // Reposted after every branch, including expiry, so the check keeps running until
                // sessionActive is cleared. The first run comes one minute after onCreate.
                sessionHandler.postDelayed(this,60000L);
            }
        },60000L);

        // One day before now: 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int before
        // it is subtracted from the long current time.
        Date expiryDate = new Date((System.currentTimeMillis() - (1 * 24 * 60 * 60 * 1000)));
        // Locale.US keeps the month abbreviation in English whatever the device language. The
        // pattern gives a two-digit day, a three-letter month and a four-digit year with no
        // separators.
        SimpleDateFormat formatter = new SimpleDateFormat("ddMMMyyyy", Locale.US);
        // The observer is tied to this activity's lifecycle and gets each value of the user's
        // symbol list together with the formatter and the cutoff date.
        profileViewModel.userSymbols.observe(this, new ExpiredSymbolsObserver(this, formatter, expiryDate));
    }

    /**
     * Each touch or key press on this screen overwrites the shared interaction time that the
     * session tick tests against the login–logout window.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Date currentLocalTime = Calendar.getInstance().getTime();
        DateFormat date = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String localTime = date.format(currentLocalTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time",localTime);
    }

    /**
     * Clearing the flag does not remove the queued tick. That tick still runs once, sees the flag
     * and returns without reposting.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sessionActive=false;
    }
}
