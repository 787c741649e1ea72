/*
 * Shows the outcome of a cancel request, read from the repository's cancelResult, as a toast.
 * After a confirmed cancel it asks for a fresh order list.
 */
package app.reports.orders;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.marketspin.reports.orderreport.OrderReportActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

public class CancelResultObserver implements Observer<OrderResponse> {
    public final OrderReportActivity activity;
    public CancelResultObserver(OrderReportActivity a) {
        activity = a;
    }

    @Override
    public void onChanged(OrderResponse response) {
        // Already set when this observer was attached, so later cancels reuse it instead of
        // attaching another.
        activity.cancelObserved = true;
        // The callback sets success only when data has at least one entry, so data.get(0) below
        // has an element to read.
        if (response.success) {
            // A reply with data can still carry a non-success status; its first message is then
            // shown as an error, and no reload is requested.
            if (response.description.status.equalsIgnoreCase("success")) {
                MDToast.makeText(activity,"" + response.data.get(0).message,
                        Toast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                activity.orderViewModel.loadOrderItems(activity.accessToken);
            }
            else {
                MDToast.makeText(activity,"" + response.data.get(0).message,
                        Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
        }
        else {
            MDToast.makeText(activity,"" + response.message,
                    Toast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }
}
