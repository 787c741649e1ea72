/*
 * Retrofit callback for the secondary watchlist request that posts exactly one MarketWatchResponse
 * to secondaryLiveData on every outcome, with hasData true only for a non-empty result.
 */
package app.marketwatch;

import retrofit2.Response;

public class SecondaryWatchlistCallback implements retrofit2.Callback<MarketWatchResponse> {

    public final MarketWatchRepository repository;

    public SecondaryWatchlistCallback(MarketWatchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(retrofit2.Call<MarketWatchResponse> call, Throwable t) {
        // A fresh object is posted on failure, so no result delivered earlier is changed.
        MarketWatchResponse response = new MarketWatchResponse();
        response.hasData = false;
        repository.secondaryLiveData.postValue(response);
    }

    @Override
    public void onResponse(retrofit2.Call<MarketWatchResponse> call, Response<MarketWatchResponse> response) {
        // Only status 200 with a body counts. Missing or empty lists still go to
        // secondaryLiveData, flagged false.
        if (response.raw().code() == 200) {
            if (response.body() != null) {
                MarketWatchResponse result = response.body();
                // The null check covers a body without the data key; a 200 with data [] posts that
                // body flagged false.
                if (result.data != null && result.data.size() != 0) {
                    result.hasData = true;
                    // postValue hands the value to the main thread; if several posts land before
                    // it runs, observers receive only the last.
                    repository.secondaryLiveData.postValue(result);
                } else {
                    result.hasData = false;
                    repository.secondaryLiveData.postValue(result);
                }
            } else {
                MarketWatchResponse result = new MarketWatchResponse();
                result.hasData = false;
                repository.secondaryLiveData.postValue(result);
            }
        } else {
            // Codes are compared to 200 exactly, so 201 or 204 post an empty response just like
            // errors.
            MarketWatchResponse result = new MarketWatchResponse();
            result.hasData = false;
            repository.secondaryLiveData.postValue(result);
        }
    }
}
