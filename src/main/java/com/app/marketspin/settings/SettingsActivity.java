/*
 * Builds the settings screen for a trading client and handles its actions: changing the password,
 * reloading the symbol list, choosing how many scripts appear per page, opening the custom column
 * screen and setting a default quantity for each exchange. onCreate must run first, because it
 * fills the view models, the access token and the spinner that the click handler then uses. Most
 * settings are stored in SharedPrefs under keys ending in the client code, so each client keeps
 * its own values. onUserInteraction records the time of the user's last touch.
 */
package com.app.marketspin.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import com.github.ybq.android.spinkit.SpinKitView;

import app.settings.DismissDialogListener;
import app.settings.PasswordChangeCallback;
import app.settings.ScriptCountDialogListener;
import app.settings.SettingsRefresher;
import app.settings.SettingsRepository;
import app.settings.SettingsResponse;
import app.settings.SettingsViewModel;
import app.settings.SymbolsObserver;
import app.trade.data.SymbolsViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Settings activity whose only entry point for actions is manageClicks, which branches on the id
 * of the view that was clicked.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Its repository is used directly for the change-password call instead of going through a view
     * model method.
     */
    public SettingsViewModel accountViewModel;
    public SymbolsViewModel symbolViewModel;
    /**
     * Read once in onCreate and sent as a Bearer token on every request, so a token saved to prefs
     * after that moment is not seen here.
     */
    public String accessToken;
    /**
     * Made visible when a symbol reload starts; the activity is passed to SymbolsObserver and this
     * field is public, so the observer can reach it.
     */
    public SpinKitView spinKitView;

    /**
     * Handles every settings action by view id; ids that match no case do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public void manageClicks(View v) {
        // Declared once for the whole switch and assigned separately in each popup case, so the
        // close and save listeners in that case capture the popup they belong to.
        final PopupWindow popupWindow;
        switch (v.getId()) {
            case R.id.tvChangePassword:

                // The popup fills the screen and is created focusable (the last constructor
                // argument), so its EditTexts can take keyboard input while it is open.
                final LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

                // Inflate a custom layout using your layout XML file and root view
                View popupView = inflater.inflate(R.layout.pop_up_change_password, null);

                // Create a PopupWindow with the inflated layout and dimensions
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                // Show the popup in the center of the window
                popupWindow.showAtLocation((View) findViewById(R.id.tvChangePassword), Gravity.CENTER, 0, 0);
                TextView tvClose = popupWindow.getContentView().findViewById(R.id.TvClose);

                EditText etCurrentPassword = (EditText) popupWindow.getContentView().findViewById(R.id.edit_text_current_password);
                EditText etNewPassword = (EditText) popupWindow.getContentView().findViewById(R.id.edit_text_new_password);
                EditText etConfirmPassword = (EditText) popupWindow.getContentView().findViewById(R.id.edit_text_confirm_password);
                TextView tvSave = (TextView) popupWindow.getContentView().findViewById(R.id.text_view_save);

                // The checks run in order and stop at the first one that fails, each showing a
                // single error toast; the request is sent only when every check passes.
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The typed current password is compared without regard to case against
                        // the password stored at login, before any network call is made.
                        if (!etCurrentPassword.getText().toString().equalsIgnoreCase(SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.password"))) {
                            MDToast.makeText(SettingsActivity.this, "Enter Correct Current Password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else if (TextUtils.isEmpty(etCurrentPassword.getText().toString().trim())) {
                            MDToast.makeText(SettingsActivity.this, "Enter Current Password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
                            MDToast.makeText(SettingsActivity.this, "Enter New Password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else if (etNewPassword.getText().toString().length() < 6) {
                            MDToast.makeText(SettingsActivity.this, "Password too Short", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
                            MDToast.makeText(SettingsActivity.this, "Please Confirm Password", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                            MDToast.makeText(SettingsActivity.this, "Confirm Password Does Mot Match", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else {
                            // Each Save tap creates a new LiveData and gives it to
                            // PasswordChangeCallback, which receives the enqueued call's result
                            // and is passed both the repository and this LiveData.
                            SettingsRepository repository = accountViewModel.repository;
                            MutableLiveData<SettingsResponse> result = new MutableLiveData<>();
                            repository.api.changePassword("Bearer " + accessToken, SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.username"), etCurrentPassword.getText().toString(), etNewPassword.getText().toString())
                                    .enqueue(new PasswordChangeCallback(repository, result));
                            // Observed with the activity as lifecycle owner, so updates arrive
                            // only while the activity is started and the observer is removed when
                            // it is destroyed.
                            result.observe(SettingsActivity.this, new Observer<SettingsResponse>() {
                                @Override
                                public void onChanged(SettingsResponse response) {
                                    if (response.success) {
                                        MDToast.makeText(SettingsActivity.this, "Password Changed Successfully", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                                        // Remember-me is cleared before returning to login, so the
                                        // user must sign in again with the new password.
                                        SharedPrefs.putBoolean(SettingsActivity.this, "com.app.dtsv4.prefs.remember.me", false);
                                        SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                                        // finishAffinity closes this activity and the ones below
                                        // it in the task, leaving LoginActivity as the only
                                        // screen.
                                        SettingsActivity.this.finishAffinity();
                                    } else {
                                        MDToast.makeText(SettingsActivity.this, "" + response.message, MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                    }
                                }
                            });
                        }
                    }
                });

                // Closing the popup discards anything typed in it; nothing is saved.
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                break;

            case R.id.tvCheckNewSymbol:
                // The spinner is shown before the request starts, and the LiveData returned for
                // this token is observed with a SymbolsObserver built around this activity.
                spinKitView.setVisibility(View.VISIBLE);
                symbolViewModel.loadSymbols(accessToken).observe(this, new SymbolsObserver(this));
                break;
            case R.id.tvScripts:

                AlertDialog.Builder builderSingle = new AlertDialog.Builder(SettingsActivity.this);

                builderSingle.setTitle("No. of Script Per Page");
                builderSingle.setMessage("Enter Number Between 1 - 50");
                // The dialog cannot be cancelled by tapping outside it or pressing back, so only
                // Save or Cancel closes it.
                builderSingle.setCancelable(false);
                final EditText editText = new EditText(SettingsActivity.this);
                editText.setBackgroundResource(R.drawable.gold_border);
                final LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);

                editText.setLayoutParams(lparams);
                // Number input limits the keyboard to digits; the 1–50 range in the message is not
                // checked here, and on Save the EditText is handed to ScriptCountDialogListener.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                builderSingle.setView(editText);

                // The key is "script.count" followed by the client code. A stored value of "EMPTY"
                // counts as unset, so "5" is saved and shown; any other stored value is shown
                // unchanged.
                if (SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.script.count" + SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("EMPTY")) {
                    SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.script.count" + SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"), "5");
                    editText.setText("5");
                } else {
                    editText.setText(SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.script.count" + SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code")));
                }

                    builderSingle.setPositiveButton("Save", new ScriptCountDialogListener(SettingsActivity.this, editText));
                    builderSingle.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
                    AlertDialog dialog = builderSingle.create();
                    dialog.show();

                break;
            case R.id.tvsetCustomColumn:
                // Opens the custom column screen on top of this one without finishing it, so back
                // returns here.
                Intent myIntent1 = new Intent(this, CustomMarketWatchActivity.class);
                this.startActivity(myIntent1);
                break;
            case R.id.tvsetDefaultQty:

                LayoutInflater inflater1 = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

                // Inflate a custom layout using your layout XML file and root view
                View popupView1 = inflater1.inflate(R.layout.pop_up_default_qty, null);

                // Create a PopupWindow with the inflated layout and dimensions
                popupWindow = new PopupWindow(popupView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                // Show the popup in the center of the window
                popupWindow.showAtLocation((View) findViewById(R.id.tvsetDefaultQty), Gravity.CENTER, 0, 0);

                EditText etMcx = (EditText) popupWindow.getContentView().findViewById(R.id.et_mcx);
                EditText etNsefut = (EditText) popupWindow.getContentView().findViewById(R.id.et_nsefut);
                EditText etNcdex =  (EditText) popupWindow.getContentView().findViewById(R.id.et_ncdex);
                EditText etNseCurr = (EditText) popupWindow.getContentView().findViewById(R.id.et_nsecurr);

                // Each exchange has a row; only rows for exchanges in the stored list are made
                // visible below, and the others keep the visibility set in the layout.
                LinearLayout llMXC = popupWindow.getContentView().findViewById(R.id.LLMXC);
                LinearLayout llNESFUT = popupWindow.getContentView().findViewById(R.id.LLNESFUT);
                LinearLayout llNCDEX = popupWindow.getContentView().findViewById(R.id.LLNCDEX);
                LinearLayout llNSECurr = popupWindow.getContentView().findViewById(R.id.LLNSECURR);

                TextView textViewSave = popupWindow.getContentView().findViewById(R.id.textview_save);

                TextView tvClose1 = popupWindow.getContentView().findViewById(R.id.TvClose);


                // The exchange list is stored as one comma-separated string, for example
                // "MCX,NCDEX".
                String allExchange = SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.exchange");

                // Split on commas with no trimming, so an entry matches only if written exactly:
                // "MCX,NSEFUT" shows both rows, while "MCX, NSEFUT" shows only MCX because the
                // second entry is " NSEFUT".
                String[] exArray = allExchange.split(",");

                ArrayList<String> exchangeList  = new ArrayList<>(Arrays.asList(exArray));

                // Each of the four exchange blocks works the same way: show the row, then either
                // seed the per-client key with "0" when it holds "EMPTY" or load the saved
                // quantity into the field.
                if (exchangeList.contains("MCX")) {
                    llMXC.setVisibility(View.VISIBLE);
                    if (SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.mcx" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("EMPTY")) {
                        etMcx.setText("0");
                        SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.mcx" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code"), "0");
                    } else {
                        etMcx.setText(SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.mcx" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")));
                    }
                }

                if (exchangeList.contains("NSEFUT")) {
                    llNESFUT.setVisibility(View.VISIBLE);

                    if (SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.nsefut" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("EMPTY")) {
                        etNsefut.setText("0");
                        SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.nsefut" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code"), "0");
                    } else {
                        etNsefut.setText(SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.nsefut" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")));
                    }
                }
                if (exchangeList.contains("NCDEX")) {
                    llNCDEX.setVisibility(View.VISIBLE);

                    if (SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.ncdex" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("EMPTY")) {
                        etNcdex.setText("0");
                        SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.ncdex" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code"), "0");
                    } else {
                        etNcdex.setText(SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.ncdex" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")));
                    }
                }

                if (exchangeList.contains("NSECURR")) {
                    llNSECurr.setVisibility(View.VISIBLE);

                    if (SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.nsecurr" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")).equalsIgnoreCase("EMPTY")) {
                        etNseCurr.setText("0");
                        SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.nsecurr" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code"), "0");
                    } else {
                        etNseCurr.setText(SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.nsecurr" + SharedPrefs.getString2(this,"com.app.dtsv4.prefs.client.code")));
                    }
                }

                // Closing keeps the defaults already written while the popup was being filled, but
                // ignores any edits.
                tvClose1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

                // Save writes all four keys, including those of exchanges whose rows stayed
                // hidden; those fields were never filled in this method, so they are stored only
                // if their text is a valid positive number, and as "0" otherwise.
                textViewSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Because && short-circuits, parseInt runs only on text of 1 to 9 digits,
                        // so it always fits in an int (at most 999,999,999) and cannot throw. "25"
                        // is stored, while "0", "-3", " 5" and "1234567890" all store "0". The
                        // text is saved exactly as typed, so "007" stays "007".
                        if(!etMcx.getText().toString().trim().isEmpty() && etMcx.getText().toString().matches("\\d{1,9}") && Integer.parseInt(etMcx.getText().toString()) > 0){
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.mcx"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),etMcx.getText().toString());
                        }else{
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.mcx"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),"0");
                        }

                        if(!etNsefut.getText().toString().trim().isEmpty() && etNsefut.getText().toString().matches("\\d{1,9}") && Integer.parseInt(etNsefut.getText().toString()) > 0){
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.nsefut"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),etNsefut.getText().toString());
                        }else{
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.nsefut"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),"0");
                        }

                        if(!etNcdex.getText().toString().trim().isEmpty() && etNcdex.getText().toString().matches("\\d{1,9}") && Integer.parseInt(etNcdex.getText().toString()) > 0){
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.ncdex"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),etNcdex.getText().toString());
                        }else{
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.ncdex"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),"0");
                        }

                        if(!etNseCurr.getText().toString().trim().isEmpty() && etNseCurr.getText().toString().matches("\\d{1,9}") && Integer.parseInt(etNseCurr.getText().toString()) > 0){
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.nsecurr"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),etNseCurr.getText().toString());
                        }else{
                            SharedPrefs.putString(SettingsActivity.this, "com.app.dtsv4.prefs.nsecurr"+SharedPrefs.getString2(SettingsActivity.this,"com.app.dtsv4.prefs.client.code"),"0");
                        }
                        // The success toast is shown on every Save, even when some fields were
                        // reset to "0".
                        MDToast.makeText(SettingsActivity.this, "Default Quantity Updated", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        popupWindow.dismiss();
                    }
                });


                break;
        }
    }

    /**
     * Sets up the toolbar and back arrow, fetches the view models, and reads the token that the
     * click handlers rely on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.appbar);
        toolbar.setTitle("Settings");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        spinKitView = findViewById(R.id.spin_kit);
        // Both view models are scoped to this activity through ViewModelProvider, so they survive
        // configuration changes such as rotation.
        accountViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        symbolViewModel = new ViewModelProvider(this).get(SymbolsViewModel.class);
        // Read after setContentView and the view models because the click handlers that use the
        // token run only once this screen is shown.
        accessToken = SharedPrefs.getString2(this,"com.app.dtsv4.prefs.access.token");

        // Replaces the static session-expiry listener with one tied to this activity, so the
        // listener that was set before is no longer called.
        SessionWatcher.expiryListener = new SettingsRefresher(this);
    }


    /**
     * Runs on every touch, key or trackball event sent to this activity, before the event is
     * dispatched, and saves the current time as a string.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        //update time with user interaction
        final Date currentTime = Calendar.getInstance().getTime();
        // Only the time of day is stored, in 24-hour form with the device locale, for example
        // "14:05:09", with no date, so values from different days cannot be told apart.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String formattedDate = simpleDateFormat.format(currentTime);
        SharedPrefs.putString(SettingsActivity.this,"com.app.dtsv4.prefs.user.interaction.time",formattedDate);
    }
 }
