/*
 * Shows the economy news feed in a list. On creation it clears the repository's cached items,
 * enqueues the feed request and observes the repository's live feed; each feed replaces the
 * adapter's items and hides the loading spinner. It also registers itself as the session expiry
 * target and records the time of each user interaction.
 */
package com.app.marketspin.news;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.news.NewsActivityRef;
import app.news.NewsActivityRunnable;
import app.news.NewsAdapter;
import app.news.NewsCallback;
import app.news.NewsRepository;
import app.news.NewsViewModel;
import app.news.RssFeed;

import com.app.marketspin.R;
import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;
import com.github.ybq.android.spinkit.SpinKitView;
import common.auth.session.SessionWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewsActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_news);

    // A ViewModelProvider scoped to this activity returns the same view model across configuration
    // changes, so the repository is shared between recreations.
    NewsViewModel viewModel = new ViewModelProvider(this).get(NewsViewModel.class);
    final Toolbar toolbar = findViewById(R.id.appbar);
    setSupportActionBar(toolbar);
    toolbar.setTitle("Market News");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    // The expiry listener is a single static slot, so whichever screen was created last receives
    // the session expiry callback.
    SessionWatcher.expiryListener = new NewsActivityRunnable(this);
    SpinKitView spinKitView = findViewById(R.id.spin_kit);
    final NewsAdapter newsAdapter = new NewsAdapter(this);
    RecyclerView newsList = findViewById(R.id.recycler_view_news);
    newsList.setAdapter(newsAdapter);
    // Reset the cached items and request the news feed again
    NewsRepository repository = viewModel.repository;
    repository.items.clear();
    repository.api.getEconomyFeed().enqueue(new NewsCallback(repository));
    repository.liveFeed
        .observe(
            this,
            new Observer<RssFeed>() {
              @Override
              public void onChanged(RssFeed rssFeed) {
                // The spinner is hidden only here, when a feed is delivered.
                spinKitView.setVisibility(View.GONE);
                newsAdapter.items = rssFeed.channelItems;
                newsAdapter.notifyDataSetChanged();
              }
            });

    newsAdapter.listener = new NewsActivityRef(this);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    Date currentTime = Calendar.getInstance().getTime();
    // Only the time of day is kept, formatted in the device's default locale, so the stored value
    // carries no date.
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    SharedPrefs.putString(
        this, "com.app.dtsv4.prefs.user.interaction.time", formatter.format(currentTime));
  }
}
