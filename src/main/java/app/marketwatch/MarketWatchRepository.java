package app.marketwatch;

import c.n.n;

import app.trade.data.TradeApi;

import com.app.marketspin.utils.APICall;

public class MarketWatchRepository {

    /**
     * Separate holders keep primary and secondary watchlist results from overwriting each other.
     */
    public n<MarketWatchResponse> watchlistLiveData;
    public n<MarketWatchResponse> secondaryLiveData;
    public TradeApi api;

    public MarketWatchRepository() {
        watchlistLiveData = new n<>();
        secondaryLiveData = new n<>();
        api = APICall.getClient().b(TradeApi.class);
    }

}
