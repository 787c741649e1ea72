/*
 * Shows the trades between two dates. onCreate binds the views by id, sets both dates to today as
 * yyyy-MM-dd, and fetches and observes trades for that one-day range. A successful response fills
 * the adapter and shows the list; any other shows the no-data layout. Tapping a date opens a date
 * picker through showDialog with id 999 for the start date and 99 for the end date. The chosen
 * date is written back zero-padded, and tapping the view button fetches again using whatever the
 * two text views hold.
 */
package com.app.marketspin.reports.tradereport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import common.auth.session.SessionWatcher;

import app.tradereport.TradeItem;
import app.tradereport.TradeListAdapter;
import app.tradereport.TradeReportRefresher;
import app.tradereport.TradeReportResponse;
import app.tradereport.TradeReportViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TradeReportActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout noDataLayout;
    public RecyclerView historyList;
    public TextView fromDateView, toDateView;
    public TradeListAdapter adapter;
    public String accessToken;
    public ArrayList<TradeItem> trades;
    /**
     * The last date picked in either dialog, with a 1-based month. Both listeners write here, and
     * the shown code never reads these fields.
     */
    public int year, month, day;
    public String today;
    public TradeReportViewModel tradeReportViewModel;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_report);

        accessToken = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.access.token");
        this.tradeReportViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TradeReportViewModel.class);

        Toolbar appbar = findViewById(R.id.appbar);
        setSupportActionBar(appbar);
        appbar.setTitle("Trade Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        SessionWatcher.expiryListener = new TradeReportRefresher(this);

        fromDateView = (TextView) findViewById(R.id.text_view_from_date);
        toDateView = (TextView) findViewById(R.id.text_view_to_date);
        final TextView view = (TextView) findViewById(R.id.text_view_view);
        noDataLayout = (LinearLayout) findViewById(R.id.LLNoData);
        historyList = (RecyclerView) findViewById(R.id.recycler_view_history);
        adapter = new TradeListAdapter();
        historyList.setAdapter(adapter);

        Date date = new Date();

        // Locale.US keeps the digits ASCII, so the text matches the format the listeners build.
        String theDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        today = theDate;
        fromDateView.setText(theDate);
        toDateView.setText(theDate);

        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);

        view.setOnClickListener(this);

        // This is always true here, because both views were set to today just above, so the first
        // fetch always runs.
        if (fromDateView.getText().toString().equalsIgnoreCase(today) && toDateView.getText().toString().equalsIgnoreCase(today)) {
            tradeReportViewModel.fetchTrades(
                    accessToken,
                    fromDateView.getText().toString(),
                    toDateView.getText().toString()
            ).observe(this, new Observer<TradeReportResponse>() {
                @Override
                public void onChanged(TradeReportResponse tradeReportResponse) {
                    // On success, the data is copied into trades and the same response list is
                    // handed to the adapter. On failure, the list is hidden rather than cleared.
                    if (tradeReportResponse.success) {
                        trades = new ArrayList<>();
                        trades.addAll(tradeReportResponse.data);
                        adapter.items = tradeReportResponse.data;
                        adapter.notifyDataSetChanged();
                        noDataLayout.setVisibility(View.GONE);
                        historyList.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        historyList.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void onUserInteraction() {
        super.onUserInteraction();
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String lastTimePrefs = sdf2.format(currentTime);
        SharedPrefs.putString(this, "com.app.dtsv4.prefs.user.interaction.time", lastTimePrefs);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view_from_date:
                // The Activity builds a managed dialog through onCreateDialog the first time an id
                // is shown and reuses it after that. The picker's start date and maximum date are
                // therefore fixed when it is first opened.
                showDialog(999);
                return;
            case R.id.text_view_to_date:
                showDialog(99);
                return;
            case R.id.text_view_view:
                // The range is taken exactly as the two text views display it.
                tradeReportViewModel.fetchTrades(accessToken, fromDateView.getText().toString(), toDateView.getText().toString());
                return;
            default:
                return;
        }
    }


    /**
     * Id 99 builds the end-date picker and 999 the start-date picker. Any other id returns null.
     */
    public Dialog onCreateDialog(int id) {
        Dialog dialog;

        Calendar mCalendar = Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        // Calendar.MONTH is 0-based, the same convention DatePickerDialog expects.
        int mDay = mCalendar.get(Calendar.DATE);

        switch (id) {
            case 99:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, toDateListener, mYear, mMonth, mDay);
                dialog = datePickerDialog;
                // Setting the maximum to the current time stops the user from picking a future
                // date.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.updateDate(mYear, mMonth, mDay);
                break;
            case 999:
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(this, fromDateListener, mYear, mMonth, mDay);
                datePickerDialog2.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog = datePickerDialog2;
                datePickerDialog2.updateDate(mYear, mMonth, mDay);
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }


    public DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String fmonth,fday;
            year = selectedYear;
            // The picker's month is 0-based, hence the +1. For example, selectedMonth 2 with
            // selectedDay 5 gives month 3, and the padded text ends in "-03-05".
            month = selectedMonth + 1;
            day = selectedDay;
           if (month < 10) {
                fmonth = "0" + month;
            } else {
                fmonth  = String.valueOf(month);
            }
            if (day < 10) {
                fday = "0" + day;
            } else {
                fday  = String.valueOf(day);
            }
            fromDateView.setText(new StringBuilder().append(year).append("-")
                    .append(fmonth).append("-").append(fday));

        }
    };

    /**
     * Same formatting as fromDateListener, but the result is written to the end-date view.
     */
    public final DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String fmonth,fday;
            year = selectedYear;
            month = selectedMonth + 1;
            day = selectedDay;
            if (month < 10) {
                fmonth = "0" + month;
            } else {
                fmonth  = String.valueOf(month);
            }
            if (day < 10) {
                fday = "0" + day;
            } else {
                fday  = String.valueOf(day);
            }
            toDateView.setText(new StringBuilder().append(year).append("-")
                    .append(fmonth).append("-").append(fday));

        }
    };
}
