/*
 * Turns a tap on a row's cancel label into a confirmation dialog. The holder's current adapter
 * position picks the OrderItem, and the adapter's listener supplies the activity. YES hands both
 * to CancelOrderConfirmListener, while NO only closes the dialog.
 */
package app.reports.orders;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.reports.orderreport.OrderReportActivity;

public final class CancelOrderClickListener implements View.OnClickListener {
    public final OrderListAdapter.OrderViewHolder holder;

    public CancelOrderClickListener(OrderListAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        OrderListAdapter.OrderListListener listener = holder.adapter.listener;
        // A holder with no current row reports NO_POSITION, so such a tap is ignored rather than
        // used as an index into items.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            OrderItem item = holder.adapter.items.get(position);
            // This cast throws ClassCastException if the adapter holds any other kind of
            // OrderListListener.
            OrderReportActivity activity = ((OrderReportActivity.OrderActionListener) listener).activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Cancel Order!");
            builder.setMessage("Cancel Order for " + item.symbol + " ?");
            // Back presses and outside taps do not close it, so only the two buttons end it.
            builder.setCancelable(false);
            builder.setPositiveButton("YES", new CancelOrderConfirmListener(activity, item));
            builder.setNegativeButton("NO", DismissClickListener.instance);
            builder.create().show();
        }
    }
}
