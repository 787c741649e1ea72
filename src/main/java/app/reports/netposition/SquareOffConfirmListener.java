/*
 * Confirm handler of the square-off popup. It checks the typed quantity against the position's
 * open size. When the quantity passes, it places an order through the activity's square-off view
 * model, then closes the popup. The order carries the stored client code, macip value and access
 * token, plus the side, product type and segment computed by NetPositionsAdapter. Input that fails
 * a check only shows a toast and leaves the popup open for correction.
 */
package app.reports.netposition;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.app.marketspin.reports.netposition.NetPositionsListener;
import com.app.marketspin.utils.SharedPrefs;

import app.util.views.ViewHelpers;
import com.valdesekamdem.library.mdtoast.MDToast;

public class SquareOffConfirmListener implements View.OnClickListener {

    /**
     * Supplies the activity that owns the square-off view model, the orderPlaced flag and the
     * toast context.
     */
    public final NetPositionsListener listener;
    public final NetPosition position;

    public final String symbol;
    public final String side;
    public final String productType;
    public final String segment;
    public final PopupWindow popup;

    /**
     * The live field, read on each press, so edits made after the popup opened count.
     */
    public final EditText quantityInput;

    public SquareOffConfirmListener(NetPositionsListener listener, EditText quantityInput, NetPosition position, String symbol, String side, String productType, String segment, PopupWindow popupWindow) {
        this.listener = listener;
        this.quantityInput = quantityInput;
        this.position = position;
        this.symbol = symbol;
        this.side = side;
        this.productType = productType;
        this.segment = segment;
        this.popup = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The blank and digits checks come first, because parseInt throws on other text. A number of
        // more than nine digits exceeds any open position.
        final String trimmed = quantityInput.getText().toString().trim();
        // Example with netQty "-40": " 25 " trims to "25" and is sent. "50" exceeds 40, and "2.5"
        // fails the digit pattern. "000" passes the pattern but parses to zero.
        if (trimmed.isEmpty()) {
            MDToast.makeText(listener.activity, "Quantity can not be Empty!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (!trimmed.matches("\\d{1,9}")) {
            MDToast.makeText(listener.activity, "Check Your Open Position!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (Integer.parseInt(trimmed) == 0) {
            MDToast.makeText(listener.activity, "Quantity can not be Zero!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else if (Integer.parseInt(trimmed) > Math.abs(Integer.parseInt(position.netQty))) {
            Log.e("ENTER VALUE", ViewHelpers.newBuilder("").append(Integer.parseInt(trimmed)).toString());
            Log.e("NET VALUE", "" + Math.abs(Integer.parseInt(position.netQty)));
            MDToast.makeText(listener.activity, "Check Your Open Position!", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        } else {
            // The trimmed text is sent, not the parsed number, so "007" goes out as typed. The "0"
            // argument is the same for every square-off.
            final String cliCode = SharedPrefs.getString2(listener.activity, "com.app.dtsv4.prefs.client.code");

            final String macIp = SharedPrefs.getString2(listener.activity, "com.app.dtsv4.macip");

            // Until OrderPlacedObserver sets orderPlaced, the returned value also gets an observer
            // tied to the activity. After that, only the request is sent.
            if (listener.activity.orderPlaced) {
                listener.activity.squareOffViewModel.placeOrder(
                        SharedPrefs.getString2(listener.activity, "com.app.dtsv4.prefs.access.token"), cliCode,
                        symbol, side, trimmed, "0", productType, segment, macIp);
            } else {
                listener.activity.squareOffViewModel.placeOrder(
                        SharedPrefs.getString2(listener.activity, "com.app.dtsv4.prefs.access.token"), cliCode,
                        symbol, side, trimmed, "0", productType, segment, macIp
                ).observe(listener.activity, new OrderPlacedObserver(listener.activity));
            }

            // Dismissed only after the request is sent. The popup holds nothing to keep, because
            // each square-off press in the list builds a new one.
            popup.dismiss();
        }
    }
}
