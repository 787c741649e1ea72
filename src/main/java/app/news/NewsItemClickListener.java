/*
 * Click handler for a news row that opens NewsDescriptionActivity with that row's link. It reaches
 * the adapter through the view holder and acts only when the adapter has a listener and the holder
 * still has a valid position.
 */
package app.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.news.NewsDescriptionActivity;

public final class NewsItemClickListener implements View.OnClickListener {

    public final NewsAdapter.NewsViewHolder viewHolder;

    public NewsItemClickListener(NewsAdapter.NewsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time because the holder may have moved or been removed since binding;
        // NO_POSITION is checked below.
        int position = viewHolder.getAdapterPosition();
        NewsAdapter.NewsAdapterCallback callback = viewHolder.adapter.listener;
        if (null != callback) {
            if (position != RecyclerView.NO_POSITION) {
                String url = viewHolder.adapter.items.get(position).link;
                // The listener must be a NewsActivityRef, since its activity is the one used to
                // start the next screen.
                Activity activity = ((NewsActivityRef) callback).newsActivity;
                Intent intent = new Intent(activity, NewsDescriptionActivity.class);
                // A null link is passed on as it is.
                intent.putExtra("com.app.dtsv4.news.EXTRA.URL", url);
                activity.startActivity(intent);
            }
        }
    }
}
