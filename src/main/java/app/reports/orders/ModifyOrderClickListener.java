/*
 * Opens ModifyOrderActivity for the tapped order row, passing the row's OrderItem as an intent
 * extra. It finds the row the same way the cancel listener does, from the holder's adapter
 * position and the adapter's listener.
 */
package app.reports.orders;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.reports.orderreport.ModifyOrderActivity;
import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.reports.orderreport.OrderReportActivity;

public final class ModifyOrderClickListener implements View.OnClickListener {
    public final OrderListAdapter.OrderViewHolder holder;

    public ModifyOrderClickListener(OrderListAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getAdapterPosition();
        OrderListAdapter.OrderListListener listener = holder.adapter.listener;
        // A tap does nothing when the holder has no current position or when no listener is set.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            OrderItem item = holder.adapter.items.get(position);
            OrderReportActivity.OrderActionListener activityListener = (OrderReportActivity.OrderActionListener) listener;
            Intent intent = new Intent(activityListener.activity, ModifyOrderActivity.class);
            // The item travels under this key, so the receiving screen must read it with the same
            // key.
            intent.putExtra("com.app.dtsv4.report.orderreport.symbol", item);
            activityListener.activity.startActivity(intent);
        }
    }
}
