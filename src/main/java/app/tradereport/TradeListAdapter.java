/*
 * RecyclerView adapter for the trade report. It shows the public items list through data binding,
 * one item_trade layout per row. A tap on a row toggles that row's mLeftLayout between visible and
 * gone.
 */
package app.tradereport;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;

import app.databinding.TradeItemBindingBase;
import app.util.views.ViewHelpers;

import java.util.ArrayList;

public class TradeListAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill or replace this list directly; rows only change once the caller notifies the
     * adapter.
     */
    public ArrayList<TradeItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TradeViewHolder.
        TradeViewHolder viewHolder = (TradeViewHolder) holder;
        TradeItem item = items.get(position);
        viewHolder.binding.setItem(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        TradeItemBindingBase binding = (TradeItemBindingBase) ViewHelpers.inflateBinding(parent, R.layout.item_trade, parent, false);
        return new TradeViewHolder(binding);
    }

    public static class TradeViewHolder extends RecyclerView.ViewHolder {

        public TradeItemBindingBase binding;

        public TradeViewHolder(@NonNull TradeItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once, when the holder is created, and stays attached for every
            // item later bound to this holder.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.mLeftLayout.getVisibility() == View.VISIBLE)
                        binding.mLeftLayout.setVisibility(View.GONE);
                    else
                        binding.mLeftLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
