/*
 * Observer for the main watchlist LiveData that copies each quote result into the
 * MarketWatchActivity's rows, rebuilding the list when its size changes and updating rows in place
 * when it does not.
 */
package app.marketwatch;

import android.util.Log;

import app.util.views.ViewHelpers;

import com.app.marketspin.marketwatch.MarketWatchActivity;

public class QuotesChangeObserver implements androidx.lifecycle.Observer {

    public final MarketWatchActivity activity;

    public QuotesChangeObserver(MarketWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        MarketWatchResponse result = (MarketWatchResponse) o;
        if (result.hasData) {
            Log.e("ONCAHNGE1", ViewHelpers.newBuilder("").append(result.data.size()).toString());
            // Rows are matched by position only: with 5 rows and 6 quotes every row is rebuilt and
            // the adapter fully refreshed, while 5 rows and 5 quotes update row i from quote i.
            if (activity.rows.size() != result.data.size()) {
                activity.rows.clear();
                for (int i = 0; i < result.data.size(); i++) {
                    MarketWatchActivity.addRow(activity, result.data.get(i));
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < result.data.size(); i++) {
                    activity.updateRow(result.data.get(i), i);
                }
            }
            Log.e("ARRAYSIZE1", ViewHelpers.newBuilder("").append(activity.rows.size()).toString());
        } else {
            // A result without data only clears defaultRunning; the existing rows stay as they
            // were.
            activity.defaultRunning = false;
        }
    }
}
