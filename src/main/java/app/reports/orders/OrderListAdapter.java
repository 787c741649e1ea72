/*
 * RecyclerView adapter for the order report, binding one OrderItem from items to each row. Each
 * holder wires three taps: the value text opens the modify screen, the label text asks to cancel,
 * and the root toggles the details. The click listeners read items and listener back through the
 * holder's adapter field, so items must match the rows on screen when a tap arrives.
 */
package app.reports.orders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;
import com.app.marketspin.reports.orderreport.OrderItem;

import app.databinding.AbstractOrderItemBinding;
import app.util.views.ViewHelpers;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    /**
     * Every change must be followed by a notify call, so that holder positions index the right
     * item.
     */
    public ArrayList<OrderItem> items;
    public OrderListListener listener;

    public OrderListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        OrderItem item = items.get(position);
        holder.binding.setOrderItem(item);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractOrderItemBinding binding = (AbstractOrderItemBinding) ViewHelpers.inflateBinding(parent, R.layout.item_order, parent, false);
        return new OrderViewHolder(binding);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listeners
        public final OrderListAdapter adapter = OrderListAdapter.this;
        public AbstractOrderItemBinding binding;

        public OrderViewHolder(AbstractOrderItemBinding b) {
            super(b.getRoot());
            binding = b;

            binding.valueText.setOnClickListener(new ModifyOrderClickListener(this));
            binding.labelText.setOnClickListener(new CancelOrderClickListener(this));
            binding.getRoot().setOnClickListener(new ExpandToggleClickListener(b));
        }
    }

    /**
     * Empty marker type; both order click listeners cast it to
     * OrderReportActivity.OrderActionListener.
     */
    public interface OrderListListener {
    }

}
