/*
 * RecyclerView adapter that shows a list of TopGainersItem rows, inflating item_scanner_topgainers
 * for each holder and handing each item to the row's binding through setItem.
 */
package app.ixlaro;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.views.ViewHelpers;
import app.databinding.ItemBindingBase;

import com.app.marketspin.R;

import java.util.ArrayList;

public class TopGainersAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read on every bind and count; callers fill or replace it and must notify the
     * adapter themselves, since nothing here does.
     */
    public ArrayList<TopGainersItem> items = new ArrayList<>();

    /**
     * Keeps the binding so onBindViewHolder can push a new item into the same row view without
     * inflating again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemBindingBase binding;

        public ViewHolder(ItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBindingBase binding = ((ItemBindingBase) ViewHelpers.inflateBinding(parent, R.layout.item_scanner_topgainers, parent, false));
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter binds is built by its own onCreateViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        final TopGainersItem item = items.get(position);
        viewHolder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
