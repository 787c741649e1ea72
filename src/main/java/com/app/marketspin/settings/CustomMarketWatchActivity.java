/*
 * Lets the user choose which six quote fields appear as market watch columns, one Spinner per
 * column, and stores each choice in SharedPrefs. Each key is a fixed prefix followed by the
 * current client code, so every client code keeps its own set of columns. onCreate fills all six
 * spinners from one shared adapter of fourteen field names. It then either restores the stored
 * choices by matching names ignoring case, or, when all six keys read EMPTY, writes the default
 * set and selects it. customClick saves the current selections or resets them to the defaults, and
 * onUserInteraction records the time of the latest interaction.
 */
package com.app.marketspin.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.settings.CustomMarketWatchRefresher;
import app.util.views.ViewHelpers;

import common.auth.session.SessionWatcher;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import com.valdesekamdem.library.mdtoast.MDToast;

public class CustomMarketWatchActivity extends BaseActivity {

    /**
     * The six column selectors are assigned only in onCreate, so customClick and any other caller
     * rely on onCreate having run first.
     */
    public Spinner spinnerField1;
    public Spinner spinnerField2;
    public Spinner spinnerField3;
    public Spinner spinnerField4;
    public Spinner spinnerField5;
    public Spinner spinnerField6;

    /**
     * The lint check flags switching on R.id values because resource ids may not be compile-time
     * constants; the annotation silences that warning for this method.
     */
    @SuppressLint("NonConstantResourceId")
    public void customClick(final View view){
        switch (view.getId()){
            // Each write reads the client code again and appends it to the slot prefix, so with
            // client code X1 the first slot is stored under com.app.dtsv4.prefs.value1X1. The
            // value saved is the display name from the adapter, which onCreate later matches back
            // to a position ignoring case.
            case R.id.tv_save:
                SharedPrefs.putString(
                        this,
                        ViewHelpers.newBuilder("com.app.dtsv4.prefs.value1").append(SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code")).toString(),
                        spinnerField1.getSelectedItem().toString());
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value2" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        spinnerField2.getSelectedItem().toString());
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value3" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        spinnerField3.getSelectedItem().toString());
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value4" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        spinnerField4.getSelectedItem().toString());
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value5" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        spinnerField5.getSelectedItem().toString());
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value6" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        spinnerField6.getSelectedItem().toString());
                MDToast.makeText(this, "Market Watch Set to Custom!", Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                // Returning here keeps control from falling into the default case, which would
                // overwrite the selections that were just saved.
                return;
            // Writes the same six defaults as the branch in onCreate that runs when nothing is
            // stored; keep the two in step.
            case R.id.tv_default:
                SharedPrefs.putString(
                        this,
                        ViewHelpers.newBuilder("com.app.dtsv4.prefs.value1").append(SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code")).toString(),
                        "Bid");
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value2" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        "Ask");
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value3" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        "Ltp");
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value4" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        "Bid Qty");
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value5" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        "Ask Qty");
                SharedPrefs.putString(
                        this,
                        "com.app.dtsv4.prefs.value6" + SharedPrefs.
                                getString2(this, "com.app.dtsv4.prefs.client.code"),
                        "Ltt");
                // These indices point into the options array built in onCreate: 0 is Bid, 2 Ask, 4
                // Ltp, 1 Bid Qty, 3 Ask Qty and 5 Ltt. They match the names written just above
                // only while that array keeps its order.
                spinnerField1.setSelection(0);
                spinnerField2.setSelection(2);
                spinnerField3.setSelection(4);
                spinnerField4.setSelection(1);
                spinnerField5.setSelection(3);
                spinnerField6.setSelection(5);
                MDToast.makeText(this, "Market Watch Items Set to Default!", Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the views are not found.
        setContentView(R.layout.activity_custom_market_watch);
        Toolbar tb = findViewById(R.id.appbar);
        tb.setTitle("Custom Market Watch");
        setSupportActionBar(tb);
        // setSupportActionBar must come first, because getSupportActionBar returns the toolbar
        // only after it has been installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        // Replaces whatever refresher SessionWatcher held with one bound to this activity instance.
        SessionWatcher.expiryListener = new CustomMarketWatchRefresher(this);
        // The order of these names fixes the spinner positions that the default branches select by
        // literal index. Reordering or inserting names means updating those indices too.
        String[] options = new String[]{"Bid", "Bid Qty", "Ask", "Ask Qty", "Ltp", "Ltt", "High", "Low", "Open", "Close", "Open Int", "Vol", "Net Chng", "%Chng"};
        ArrayList<String> list = new ArrayList<>(Arrays.asList(options));
        spinnerField1 = findViewById(R.id.spinner1);
        spinnerField2 = findViewById(R.id.spinner2);
        spinnerField3 = findViewById(R.id.spinner3);
        spinnerField4 = findViewById(R.id.spinner4);
        spinnerField5 = findViewById(R.id.spinner5);
        spinnerField6 = findViewById(R.id.spinner6);
        // One adapter serves all six spinners. The adapter only supplies the item list, while each
        // spinner keeps its own selected position.
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_text_item, list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_text_desc);
        spinnerField1.setAdapter(spinnerArrayAdapter);
        spinnerField2.setAdapter(spinnerArrayAdapter);
        spinnerField3.setAdapter(spinnerArrayAdapter);
        spinnerField4.setAdapter(spinnerArrayAdapter);
        spinnerField5.setAdapter(spinnerArrayAdapter);
        spinnerField6.setAdapter(spinnerArrayAdapter);
        // The code treats a value equal to EMPTY, ignoring case, as a slot with nothing stored for
        // this client.
        String custom1 = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value1" +
                SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        String custom2 = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value2" +
                SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        String custom3 = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value3" +
                SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        String custom4 = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value4" +
                SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        String custom5 = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value5" +
                SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        String custom6 = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value6" +
                SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        // Restore the saved columns; only when none is stored for this client are the defaults written
        if (!custom1.equalsIgnoreCase("EMPTY") || !custom2.equalsIgnoreCase("EMPTY")
                || !custom3.equalsIgnoreCase("EMPTY") || !custom4.equalsIgnoreCase("EMPTY")
                || !custom5.equalsIgnoreCase("EMPTY") || !custom6.equalsIgnoreCase("EMPTY")) {
            // For each option index, every slot's stored value is read again and compared with
            // that option name ignoring case. For example, a stored ltp matches Ltp at index 4.
            // Because the names are unique, each slot matches at most once. A slot whose value
            // matches no name, such as an EMPTY slot when others are set, keeps whatever position
            // the spinner already shows.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equalsIgnoreCase(SharedPrefs.getString2(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value1").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString()))) {
                    spinnerField1.setSelection(i);
                }
                if (list.get(i).equalsIgnoreCase(SharedPrefs.getString2(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value2").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString()))) {
                    spinnerField2.setSelection(i);
                }
                if (list.get(i).equalsIgnoreCase(SharedPrefs.getString2(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value3").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString()))) {
                    spinnerField3.setSelection(i);
                }
                if (list.get(i).equalsIgnoreCase(SharedPrefs.getString2(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value4").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString()))) {
                    spinnerField4.setSelection(i);
                }
                if (list.get(i).equalsIgnoreCase(SharedPrefs.getString2(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value5").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString()))) {
                    spinnerField5.setSelection(i);
                }
                if (list.get(i).equalsIgnoreCase(SharedPrefs.getString2(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value6").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString()))) {
                    spinnerField6.setSelection(i);
                }
            }
        } else {
            // This branch runs only when all six slots are EMPTY. It saves the defaults at once,
            // so the next launch takes the restore path, and then selects the same positions as
            // customClick.
            SharedPrefs.putString(this, ViewHelpers.newBuilder("com.app.dtsv4.prefs.value1").append(SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code")).toString(), "Bid");
            SharedPrefs.putString(this, "com.app.dtsv4.prefs.value2" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"), "Ask");
            SharedPrefs.putString(this, "com.app.dtsv4.prefs.value3" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"), "Ltp");
            SharedPrefs.putString(this, "com.app.dtsv4.prefs.value4" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"), "Bid Qty");
            SharedPrefs.putString(this, "com.app.dtsv4.prefs.value5" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"), "Ask Qty");
            SharedPrefs.putString(this, "com.app.dtsv4.prefs.value6" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"), "Ltt");
            spinnerField1.setSelection(0);
            spinnerField2.setSelection(2);
            spinnerField3.setSelection(4);
            spinnerField4.setSelection(1);
            spinnerField5.setSelection(3);
            spinnerField6.setSelection(5);
        }
        // The logged value is the adapter's first item, which is Bid while the options array keeps
        // its order. It is not a spinner's selection.
        String itemPosition = spinnerArrayAdapter.getItem(0);
        Log.e("ITEMPOSITION",""+itemPosition);
        SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value1" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value2" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value3" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value4" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value5" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
        SharedPrefs.getString2(this, "com.app.dtsv4.prefs.value6" + SharedPrefs.getString2(this, "com.app.dtsv4.prefs.client.code"));
    }

    /**
     * Android calls this for touch, key and trackball events sent to the activity. Each call
     * overwrites one shared key, which is not suffixed with the client code.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Only the time of day is kept, formatted in the default locale, for example 09:05:30. The
        // date is dropped, so two equal times on different days cannot be told apart from this
        // value.
        SharedPrefs.putString(
                this,
                "com.app.dtsv4.prefs.user.interaction.time",
                new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().getTime()));
    }
}
