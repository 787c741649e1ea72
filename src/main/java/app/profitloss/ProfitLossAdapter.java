/*
 * RecyclerView adapter that shows one profit-and-loss row per ProfitLossItem through a
 * data-binding layout. Tapping a row toggles its binding.root via ProfitLossToggleListener.
 */
package app.profitloss;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;

import app.databinding.PositionBindingBase;
import app.util.views.ViewHelpers;

import java.util.ArrayList;

public class ProfitLossAdapter extends RecyclerView.Adapter {
    /**
     * Public and filled by callers, who must also notify the adapter, because nothing here
     * announces changes.
     */
    public ArrayList<ProfitLossItem> items = new ArrayList<>();
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds only because onCreateViewHolder always creates a ProfitLossViewHolder.
        ProfitLossViewHolder holder = (ProfitLossViewHolder) viewHolder;
        ProfitLossItem item = items.get(position);
        holder.binding.setPositionInfo(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must be backed by PositionBindingBase, or this cast throws.
        PositionBindingBase binding = (PositionBindingBase) ViewHelpers.inflateBinding(parent, R.layout.item_profit_loss, parent, false);
        return new ProfitLossViewHolder(binding);
    }

    /**
     * Static, so holders keep no reference to the adapter. The click listener is attached once per
     * holder, not on every bind.
     */
    public static class ProfitLossViewHolder extends RecyclerView.ViewHolder {
        public PositionBindingBase binding;

        public ProfitLossViewHolder(PositionBindingBase binding) {
            // The holder's item view is binding.getRoot(), while the tap toggles binding.root.
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new ProfitLossToggleListener(binding));
        }
    }
}
