package app.marketwatch;

import j.e0;

public class SecondaryWatchlistCallback implements j.f_2<MarketWatchResponse> {

    public final MarketWatchRepository repository;

    public SecondaryWatchlistCallback(MarketWatchRepository repository) {
        this.repository = repository;
    }

    /**
     * Publishes a new response with null data, so observers must check hasData first.
     */
    @Override
    public void a(j.d_2<MarketWatchResponse> call, Throwable t) {
        MarketWatchResponse response = new MarketWatchResponse();
        response.hasData = false;
        repository.secondaryLiveData.h(response);
    }

    @Override
    public void b(j.d_2<MarketWatchResponse> call, e0<MarketWatchResponse> response) {
        // Only status 200 with a body counts, and that body needs non-null data or size() throws.
        // Empty lists still go to secondaryLiveData, flagged false.
        if (response.a.e == 200) {
            if (response.b != null) {
                MarketWatchResponse result = response.b;
                if (result.data.size() != 0) {
                    result.hasData = true;
                    repository.secondaryLiveData.h(result);
                } else {
                    result.hasData = false;
                    repository.secondaryLiveData.h(result);
                }
            } else {
                MarketWatchResponse result = new MarketWatchResponse();
                result.hasData = false;
                repository.secondaryLiveData.h(result);
            }
        } else {
            MarketWatchResponse result = new MarketWatchResponse();
            result.hasData = false;
            repository.secondaryLiveData.h(result);
        }
    }
}
