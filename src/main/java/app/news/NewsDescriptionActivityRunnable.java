/*
 * Refreshable whose refresh asks its NewsDescriptionActivity to show the session-expired state,
 * passing that same activity as the argument.
 */
package app.news;

import com.app.marketspin.news.NewsDescriptionActivity;

import app.trade.data.Refreshable;

public final class NewsDescriptionActivityRunnable implements Refreshable {

    public final NewsDescriptionActivity descriptionActivity;

    public NewsDescriptionActivityRunnable(NewsDescriptionActivity descriptionActivity) {
        this.descriptionActivity = descriptionActivity;
    }

    @Override
    public final void refresh() {
        descriptionActivity.showSessionExpired(descriptionActivity);
    }
}
