/*
 * Updates the trade-entry screen each time a market-watch quote arrives. The first entry's ltp is
 * parsed and compared with the activity's lastPrice, and five header views get the blue background
 * on a rise and red otherwise. Bid, ask, ltp, net change and change are then copied into the
 * activity's trade symbol before it is rebound. All state lives in public fields of TradeActivity,
 * which this observer reads and writes. A response without data only sets polling to false.
 */
package app.confirmtrade;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import com.app.marketspin.R;
import com.app.marketspin.trade.TradeActivity;

import app.marketwatch.MarketWatchResponse;

public class TradeQuoteObserver implements Observer {

    public final TradeActivity activity;

    public TradeQuoteObserver(TradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onChanged(Object o) {

        MarketWatchResponse watchResponse = (MarketWatchResponse) o;

        if (watchResponse.hasData) {

            // The new quote is parsed from a string into currentPrice and then compared with the
            // stored lastPrice.
            activity.currentPrice = Double.parseDouble(watchResponse.data.get(0).ltp);

            // Only a strict rise shows blue; a repeat quote, say 250.0 after 250.0, shows red, as
            // a fall does.
            if (activity.currentPrice > activity.lastPrice) {

                activity.binding.tvColor1.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.tvColor2.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.llColor3.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.tvColor3.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.tvColor4.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));

            } else {
                activity.binding.tvColor1.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.tvColor2.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.llColor3.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.tvColor3.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.tvColor4.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
            }

            // lastPrice is updated after the comparison, so each quote is judged against the one
            // just before it.
            activity.lastPrice = activity.currentPrice;

            // Quote fields go into differently named symbol fields: lotSize gets bid, high gets
            // ask, and ask gets ltp.
            activity.tradeSymbol.lotSize = watchResponse.data.get(0).bid;

            activity.tradeSymbol.high = watchResponse.data.get(0).ask;

            activity.tradeSymbol.ask = watchResponse.data.get(0).ltp;

            activity.tradeSymbol.previousClose = watchResponse.data.get(0).netChange;

            activity.tradeSymbol.tradeCount = watchResponse.data.get(0).change;

            activity.binding.setViewModel(activity.tradeSymbol);
        } else {
            activity.polling = false;
        }
    }
}
