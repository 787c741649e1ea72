/*
 * Click handler that closes the order-result popup and opens the market-watch screen, using the
 * callback's activity as the context.
 */
package app.confirmtrade;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.marketspin.marketwatch.MarketWatchActivity;
import com.app.marketspin.trade.ConfirmTradeActivity;

public class MarketWatchClickListener implements View.OnClickListener {

    public final ConfirmTradeActivity.OrderResultCallback parent;
    public final PopupWindow popupWindow;

    public MarketWatchClickListener(ConfirmTradeActivity.OrderResultCallback callback, PopupWindow popupWindow) {

        parent = callback;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();

        Intent i = new Intent(parent.activity, MarketWatchActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing market-watch instance in the task to the
        // front and finishes the activities above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        parent.activity.startActivity(i);
    }
}
