/*
 * Drives the news screen against the stub server and follows a tapped headline into the
 * description screen. The test waits for the feed adapter to fill, then checks that the spinner is
 * hidden and that the first two titles are right. It taps the second row and builds the
 * description screen from the intent that tap started. That screen's web view must load the item's
 * page under the base URL taken from the environment. The title helper reads the first child of a
 * laid-out row as a TextView, so it depends on the layout pass having run.
 */
package com.app.marketspin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.marketspin.news.NewsActivity;
import com.app.marketspin.news.NewsDescriptionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsActivityTest extends StubServerTest {
    @Test
    public void feedTitlesAreListedAndTappingOneOpensItsLink() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recycler_view_news);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView creates no child views until it is measured and laid out, so without this
        // pass getChildAt would return null in the title and click steps.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(View.GONE, news.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Central bank holds repo rate, signals easing bias", title(list, 0));
        assertEquals("Gold firms as the dollar softens ahead of the Fed meeting", title(list, 1));
        list.getChildAt(1).performClick();

        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDescriptionActivity.class.getName(), opened.getComponent().getClassName());
        NewsDescriptionActivity page = Robolectric.buildActivity(NewsDescriptionActivity.class, opened).setup().get();
        WebView webView = page.findViewById(R.id.webViewNews);
        // Tapping the row at index 1 must open news/2.html, one more than the zero-based position.
        assertEquals(System.getenv("MARKETSPIN_NEWS_URL") + "news/2.html", shadowOf(webView).getLastLoadedUrl());
    }

    private static String title(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }
}
