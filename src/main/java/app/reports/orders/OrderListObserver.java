/*
 * Applies each order list posted by the repository to the report screen. It hides the spinner,
 * then either shows the list and hands it to the adapter, or shows the no-data view.
 */
package app.reports.orders;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.reports.orderreport.OrderReportActivity;

import java.util.ArrayList;

public final class OrderListObserver implements Observer<ArrayList<OrderItem>> {
    public final OrderReportActivity activity;

    public OrderListObserver(OrderReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList<OrderItem> response) {
        // activity.orders is rebuilt as a copy each time, so it stays empty when the reply is
        // empty.
        activity.orders = new ArrayList<>();
        activity.binding.spinKit.setVisibility(View.GONE);
        if (response.size() != 0) {
            activity.binding.recyclerViewOrder.setVisibility(View.VISIBLE);
            activity.binding.LLNoData.setVisibility(View.GONE);
            activity.orders.addAll(response);
            // The adapter keeps the posted list itself, not the copy. After an empty reply it
            // keeps its old items behind the hidden list.
            activity.adapter.items = response;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.binding.recyclerViewOrder.setVisibility(View.GONE);
            activity.binding.LLNoData.setVisibility(View.VISIBLE);
        }
    }
}
