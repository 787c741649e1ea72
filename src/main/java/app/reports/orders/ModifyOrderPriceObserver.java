/*
 * Updates the modify-order screen from each market-watch reply. It parses the first entry's ltp
 * and colours five header views blue if the price rose above the previous one, red otherwise. It
 * then stores the price as the new previous one, copies three fields into symbolHolder and rebinds
 * the layout. A reply without data clears the activity's polling flag instead.
 */
package app.reports.orders;

import android.annotation.SuppressLint;

import androidx.lifecycle.Observer;

import com.app.marketspin.R;
import com.app.marketspin.reports.orderreport.ModifyOrderActivity;

import app.marketwatch.MarketWatchResponse;

public class ModifyOrderPriceObserver implements Observer<MarketWatchResponse> {
    public final ModifyOrderActivity activity;

    public ModifyOrderPriceObserver(ModifyOrderActivity a) {
        activity = a;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onChanged(MarketWatchResponse response) {
        if (response.hasData) {
            // Double.parseDouble throws NumberFormatException when ltp is not a number and
            // NullPointerException when it is null.
            activity.lastAmount = Double.parseDouble(response.data.get(0).ltp);
            // For example, with lastPrice at 100, an ltp of "100.5" gives blue. A following ltp of
            // "100.5" is not greater, so it gives red: an unchanged price is shown like a fall.
            if (activity.lastAmount > activity.lastPrice) {
                activity.binding.symbolHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.priceHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.titleHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.changeHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
                activity.binding.percentHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_blue));
            } else {
                activity.binding.symbolHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.priceHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.titleHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.changeHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
                activity.binding.percentHeader.setBackground(activity.getResources().getDrawable(R.drawable.bg_trade_head_red));
            }
            // lastPrice changes only after the comparison, so the next reply is compared with this
            // one.
            activity.lastPrice = activity.lastAmount;
            activity.symbolHolder.ask = response.data.get(0).ltp;
            activity.symbolHolder.previousClose = response.data.get(0).netChange;
            activity.symbolHolder.tradeCount = response.data.get(0).change;
            activity.binding.setViewModel(activity.symbolHolder);
        } else {
            activity.polling = false;
        }
    }
}
