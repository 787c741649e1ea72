/*
 * Retrofit callback for the main watchlist request; every path, failure included, ends in one post
 * to watchlistLiveData, with hasData true only when a 200 body carries at least one quote.
 */
package app.marketwatch;

import retrofit2.Response;

public class WatchlistCallback implements retrofit2.Callback<MarketWatchResponse> {

    public final MarketWatchRepository repository;

    public WatchlistCallback(MarketWatchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(retrofit2.Call<MarketWatchResponse> call, Throwable t) {
        // Failure builds a new empty response flagged false rather than touching anything posted
        // before.
        MarketWatchResponse response = new MarketWatchResponse();
        response.hasData = false;
        repository.watchlistLiveData.postValue(response);
    }

    @Override
    public void onResponse(retrofit2.Call<MarketWatchResponse> call, Response<MarketWatchResponse> response) {
        // Only status 200 with a body and a non-empty data list counts. An empty or missing list
        // still reaches watchlistLiveData, marked hasData false.
        if (response.raw().code() == 200) {
            if (response.body() != null) {
                MarketWatchResponse result = response.body();
                // Example: data with 12 quotes posts the body flagged true; data [] or a body
                // without the data key posts the body itself flagged false, with data empty or
                // null.
                if (result.data != null && result.data.size() != 0) {
                    result.hasData = true;
                    repository.watchlistLiveData.postValue(result);
                } else {
                    result.hasData = false;
                    repository.watchlistLiveData.postValue(result);
                }
            } else {
                // A 200 with no body, like any non-200 status, posts a new response whose data is
                // null, so observers must check hasData before reading data.
                MarketWatchResponse result = new MarketWatchResponse();
                result.hasData = false;
                repository.watchlistLiveData.postValue(result);
            }
        } else {
            MarketWatchResponse result = new MarketWatchResponse();
            result.hasData = false;
            repository.watchlistLiveData.postValue(result);
        }
    }
}
