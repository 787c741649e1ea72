/*
 * Click listener for the popup's depth action: it dismisses the popup, then starts IndepthActivity
 * with the tapped Symbol as a Serializable extra under "com.app.dtsv4.indepth.symbol".
 */
package app.marketwatch;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.marketspin.indepth.IndepthActivity;
import com.app.marketspin.marketwatch.MarketWatchSymbolListener;

public class SymbolDepthClickListener implements View.OnClickListener {

    public final MarketWatchSymbolListener owner;
    public final PopupWindow popup;
    public final Symbol symbol;

    public SymbolDepthClickListener(MarketWatchSymbolListener owner, PopupWindow popup, Symbol symbol) {
        this.owner = owner;
        this.popup = popup;
        this.symbol = symbol;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the popup from remaining over the market watch screen when the
        // user comes back.
        popup.dismiss();
        Intent intent = new Intent(owner.activity, IndepthActivity.class);
        intent.putExtra("com.app.dtsv4.indepth.symbol", symbol);
        owner.activity.startActivity(intent);
    }
}
