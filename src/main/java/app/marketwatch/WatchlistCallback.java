package app.marketwatch;

import j.e0;

public class WatchlistCallback implements j.f_2<MarketWatchResponse> {

    public final MarketWatchRepository repository;

    public WatchlistCallback(MarketWatchRepository repository) {
        this.repository = repository;
    }

    /**
     * Publishes a fresh response whose data is null, so observers must test hasData before
     * touching data.
     */
    @Override
    public void a(j.d_2<MarketWatchResponse> call, Throwable t) {
        MarketWatchResponse response = new MarketWatchResponse();
        response.hasData = false;
        repository.watchlistLiveData.h(response);
    }

    @Override
    public void b(j.d_2<MarketWatchResponse> call, e0<MarketWatchResponse> response) {
        // Only status 200 with a body counts, and such a body needs non-null data or size()
        // throws. An empty list still reaches watchlistLiveData, marked hasData false.
        if (response.a.e == 200) {
            if (response.b != null) {
                MarketWatchResponse result = response.b;
                if (result.data.size() != 0) {
                    result.hasData = true;
                    repository.watchlistLiveData.h(result);
                } else {
                    result.hasData = false;
                    repository.watchlistLiveData.h(result);
                }
            } else {
                MarketWatchResponse result = new MarketWatchResponse();
                result.hasData = false;
                repository.watchlistLiveData.h(result);
            }
        } else {
            MarketWatchResponse result = new MarketWatchResponse();
            result.hasData = false;
            repository.watchlistLiveData.h(result);
        }
    }
}
