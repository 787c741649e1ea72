/*
 * View model that sends watchlist requests through its repository and returns the LiveData that
 * the matching callback will post to.
 */
package app.marketwatch;

import androidx.lifecycle.LiveData;

import app.util.views.ViewHelpers;

import androidx.lifecycle.ViewModel;

public class MarketWatchViewModel extends ViewModel {

    public MarketWatchRepository repository;

    public MarketWatchViewModel() {
        repository = new MarketWatchRepository();
    }

    /**
     * Returns at once while the result arrives later through postValue; each call hands back the
     * same LiveData, so observing it once covers every later load.
     */
    public LiveData<MarketWatchResponse> loadWatchlist(String token, String scripts, String type) {
        repository.api.getDashboard("Bearer " + token, scripts, type).enqueue(new WatchlistCallback(repository));
        return repository.watchlistLiveData;
    }

    public LiveData<MarketWatchResponse> loadSecondaryWatchlist(String token, String scripts, String type, String count) {
        repository.api.getDashboardByToken(ViewHelpers.concatStrings("Bearer ", token), scripts, type, count).enqueue(new SecondaryWatchlistCallback(repository));
        return repository.secondaryLiveData;
    }
}
