/*
 * Retrofit callback for the news feed request that stores a successful result in the shared
 * NewsRepository and publishes it. On HTTP 200 the parsed feed replaces repository.feed, its
 * channel items are appended to repository.items, and liveFeed is posted. Failures are only
 * logged.
 */
package app.news;

import android.util.Log;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsCallback implements Callback<RssFeed> {

    public final NewsRepository repository;

    public NewsCallback(NewsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(@NonNull Call<RssFeed> call, Throwable t) {
        Log.e("ERROR", t + "");
    }

    @Override
    public void onResponse(@NonNull Call<RssFeed> call, @NonNull Response<RssFeed> response) {
        int statusCode = response.code();
        if (statusCode == 200) {
            repository.feed = response.body();
            if (null != repository.feed) {
                // Appends rather than replaces, so repeated fetches accumulate items in the
                // repository list.
                repository.items.addAll(repository.feed.channelItems);
            }
            // Posted even when the body is null, so observers receive null in that case.
            repository.liveFeed.postValue(repository.feed);
        }
    }
}
