package app.reports.orders;

import android.content.DialogInterface;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.reports.orderreport.OrderReportActivity;
import com.app.marketspin.utils.SharedPrefs;

public final class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    public final OrderReportActivity activity;
    public final OrderItem item;

    public CancelOrderConfirmListener(OrderReportActivity activity, OrderItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The result observer is attached only on the first cancel
        if (!activity.cancelObserved) {
            // Every call returns the same repository.cancelResult, so a second observer would
            // react to each later result twice. The flag is set at once, before any result.
            activity.orderViewModel.cancelOrder(activity.accessToken, item.orderNo, item.exchange, SharedPrefs.getString2(activity, "com.app.dtsv4.prefs.client.code")).observe(activity, new CancelResultObserver(activity));
            activity.cancelObserved = true;
        } else {
            activity.orderViewModel.cancelOrder(activity.accessToken, item.orderNo, item.exchange, SharedPrefs.getString2(activity, "com.app.dtsv4.prefs.client.code"));
        }
        // The request is already sent when the dialog closes; the outcome arrives later through
        // the observer.
        dialog.cancel();
    }
}
