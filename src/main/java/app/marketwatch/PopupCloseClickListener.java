/*
 * Click listener that only dismisses the popup it was built with; MarketWatchAdapter attaches it
 * to the popup's close text.
 */
package app.marketwatch;

import android.view.View;
import android.widget.PopupWindow;

import com.app.marketspin.marketwatch.MarketWatchSymbolListener;

public class PopupCloseClickListener implements View.OnClickListener {

    public final PopupWindow popup;

    public PopupCloseClickListener(MarketWatchSymbolListener owner, PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
