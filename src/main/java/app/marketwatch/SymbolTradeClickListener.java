/*
 * Click listener for the popup's trade action, which is shown only when the symbol's exchange is
 * allowed; it dismisses the popup and opens TradeActivity with the Symbol under
 * "com.app.dtsv4.trade.symbol".
 */
package app.marketwatch;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.marketspin.marketwatch.MarketWatchSymbolListener;
import com.app.marketspin.trade.TradeActivity;

public class SymbolTradeClickListener implements View.OnClickListener {

    public final MarketWatchSymbolListener owner;
    public final PopupWindow popup;
    public final Symbol symbol;

    public SymbolTradeClickListener(MarketWatchSymbolListener owner, PopupWindow popup, Symbol symbol) {
        this.owner = owner;
        this.popup = popup;
        this.symbol = symbol;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        Intent intent = new Intent(owner.activity, TradeActivity.class);
        // The Symbol carries the exchange name as remapped by the adapter, such as NSEFUT for an
        // NSE row.
        intent.putExtra("com.app.dtsv4.trade.symbol", symbol);
        owner.activity.startActivity(intent);
    }
}
