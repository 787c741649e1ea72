/*
 * Refreshable whose refresh asks its NewsActivity to show the session-expired state, passing the
 * activity itself as the argument.
 */
package app.news;

import com.app.marketspin.news.NewsActivity;

import app.trade.data.Refreshable;

public final class NewsActivityRunnable implements Refreshable {

    public final NewsActivity newsActivity;

    public NewsActivityRunnable(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Override
    public final void refresh() {
        newsActivity.showSessionExpired(newsActivity);
    }
}
