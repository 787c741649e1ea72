/*
 * Reacts to each market-watch quote on the confirm-trade screen. It parses the first entry's last
 * traded price and colours the five header views blue when that price rose above the previous one,
 * red otherwise. It then copies the price and change fields into the activity's trade symbol and
 * rebinds it. The observer reads and writes the activity's public currentPrice, lastPrice,
 * tradeSymbol, binding and polling fields directly, so those fields are state it shares with the
 * activity. A response without data only sets polling to false.
 */
package app.confirmtrade;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import com.app.marketspin.R;
import com.app.marketspin.trade.ConfirmTradeActivity;

import app.marketwatch.MarketWatchResponse;

public class ConfirmTradeQuoteObserver implements Observer {

    public final ConfirmTradeActivity activity;

    public ConfirmTradeQuoteObserver(ConfirmTradeActivity confirmTradeActivity) {
        activity = confirmTradeActivity;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onChanged(Object o) {

        MarketWatchResponse watchResponse = (MarketWatchResponse) o;

        // When hasData is true the code expects data to hold at least one entry, and it reads only
        // the first.
        if (watchResponse.hasData) {

            // currentPrice holds the newly parsed quote here, and lastPrice still holds the quote
            // before it.
            activity.currentPrice = Double.parseDouble(watchResponse.data.get(0).ltp);

            // Only a strict rise gives blue, so an unchanged quote (101.5 after 101.5) is painted
            // red just like a fall.
            if (activity.currentPrice > activity.lastPrice) {

                activity.binding.headSymbol.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.headExchange.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.headLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.headPrice.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.headChange.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));

            } else {
                activity.binding.headSymbol.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.headExchange.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.headLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.headPrice.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.headChange.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
            }

            // The new price is saved only after the comparison, so the next quote is judged
            // against this one.
            activity.lastPrice = activity.currentPrice;

            activity.tradeSymbol.ask = watchResponse.data.get(0).ltp;

            activity.tradeSymbol.previousClose = watchResponse.data.get(0).netChange;

            activity.tradeSymbol.tradeCount = watchResponse.data.get(0).change;

            // Rebinding after all three field updates pushes the new values to the layout in one
            // step.
            activity.binding.setItem(activity.tradeSymbol);
        } else {
            activity.polling = false;
        }
    }
}
