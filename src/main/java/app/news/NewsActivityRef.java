/*
 * Adapter callback that only carries a NewsActivity; NewsItemClickListener casts the adapter's
 * listener to this type to reach that activity.
 */
package app.news;

import com.app.marketspin.news.NewsActivity;

public final class NewsActivityRef implements NewsAdapter.NewsAdapterCallback {

    public final NewsActivity newsActivity;

    public NewsActivityRef(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }
}
