package app.ixlaro;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.views.ViewHelpers;
import app.databinding.TopVolumeItemBindingBase;

import com.app.marketspin.R;

import java.util.ArrayList;

/**
 * Same as the gainers adapter but uses item_scanner_topvolume and TopVolumeItemBindingBase. Callers change
 * items and notify the adapter themselves.
 */
public class TopVolumeAdapter extends RecyclerView.Adapter {

    public ArrayList<TopGainersItem> items = new ArrayList<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TopVolumeItemBindingBase binding;

        public ViewHolder(TopVolumeItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TopVolumeItemBindingBase binding = ((TopVolumeItemBindingBase) ViewHelpers.inflateBinding(parent, R.layout.item_scanner_topvolume, parent, false));
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here is built by this adapter's own onCreateViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        final TopGainersItem item = items.get(position);
        viewHolder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
