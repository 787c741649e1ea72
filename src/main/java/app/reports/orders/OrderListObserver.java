package app.reports.orders;

import android.view.View;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.reports.orderreport.OrderReportActivity;

import java.util.ArrayList;

public final class OrderListObserver implements c.n.o<ArrayList<OrderItem>> {
    public final OrderReportActivity activity;

    public OrderListObserver(OrderReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ArrayList<OrderItem> response) {
        // The activity's list is rebuilt on every response, so it holds only the latest load.
        activity.orders = new ArrayList<>();
        activity.binding.progressBar.setVisibility(View.GONE);
        // An empty response shows the empty view and leaves the adapter's items unchanged.
        if (response.size() != 0) {
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
            activity.binding.emptyView.setVisibility(View.GONE);
            activity.orders.addAll(response);
            // The adapter keeps the response list itself; activity.orders is a separate list with
            // the same entries.
            activity.adapter.items = response;
            activity.adapter.a_3.b();
        } else {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
