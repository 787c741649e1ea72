/*
 * Observer for the secondary watchlist LiveData that does the same row sync as the main observer
 * but clears otherRunning instead of defaultRunning when a result has no data. Both observers
 * write to the same activity.rows list.
 */
package app.marketwatch;

import android.util.Log;

import app.util.views.ViewHelpers;

import com.app.marketspin.marketwatch.MarketWatchActivity;

public class SecondaryQuotesChangeObserver implements androidx.lifecycle.Observer {

    public final MarketWatchActivity activity;

    public SecondaryQuotesChangeObserver(MarketWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        MarketWatchResponse result = (MarketWatchResponse) o;
        if (result.hasData) {
            Log.e("ONCAHNGE2", ViewHelpers.newBuilder("").append(result.data.size()).toString());
            // With a matching count, quote i overwrites row i by index alone; a different count
            // clears and re-adds every row, then notifies the whole adapter.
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
            Log.e("ARRAYSIZE2", ViewHelpers.newBuilder("").append(activity.rows.size()).toString());
        } else {
            activity.otherRunning = false;
        }
    }
}
