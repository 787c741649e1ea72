/*
 * RecyclerView adapter that binds each NewsItem in the public items list to an item_news row
 * through data binding. Each view holder attaches a NewsItemClickListener to its root view. That
 * listener reads the adapter's listener and items through the holder's adapter reference and opens
 * the clicked article. The items list is filled by outside code; the adapter itself calls no
 * notify methods.
 */
package app.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.R;

import app.databinding.AbstractItemBinding;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public ArrayList<NewsItem> items = new ArrayList<>();

    /**
     * Stays null until outside code sets it; while it is null, row clicks do nothing.
     */
    @Nullable
    public NewsAdapterCallback listener;

    public NewsAdapter(@NonNull Context context) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        NewsItem model = items.get(position);
        holder.binding.setViewModel(model);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractItemBinding abstractItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_news, parent, false);
        return new NewsViewHolder(abstractItemBinding);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public AbstractItemBinding binding;

        /**
         * Captured so the click listener can reach the enclosing adapter's listener and items,
         * which is why the holder is an inner, non-static class.
         */
        final NewsAdapter adapter = NewsAdapter.this;

        public NewsViewHolder(AbstractItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // One listener per holder; it looks up the position at click time, so a recycled
            // holder still opens the item it currently shows.
            binding.getRoot().setOnClickListener(new NewsItemClickListener(this));
        }
    }

    public interface NewsAdapterCallback {
    }
}
