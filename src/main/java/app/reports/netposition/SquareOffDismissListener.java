/*
 * Close handler of the square-off popup. It dismisses the popup without sending an order, and the
 * next square-off press builds and pre-fills a new popup.
 */
package app.reports.netposition;

import android.view.View;
import android.widget.PopupWindow;

import com.app.marketspin.reports.netposition.NetPositionsListener;

public class SquareOffDismissListener implements View.OnClickListener {
    public final PopupWindow popup;

    public SquareOffDismissListener(NetPositionsListener listener, PopupWindow popupWindow) {
        this.popup = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
