/*
 * Holds two LiveData streams, one per watchlist request kind, and the TradeApi used to send them;
 * WatchlistCallback and SecondaryWatchlistCallback post into them and MarketWatchViewModel hands
 * them out.
 */
package app.marketwatch;

import androidx.lifecycle.MutableLiveData;

import app.trade.data.TradeApi;

import com.app.marketspin.utils.APICall;

public class MarketWatchRepository {

    public MutableLiveData<MarketWatchResponse> watchlistLiveData;
    public MutableLiveData<MarketWatchResponse> secondaryLiveData;
    public TradeApi api;

    public MarketWatchRepository() {
        watchlistLiveData = new MutableLiveData<>();
        secondaryLiveData = new MutableLiveData<>();
        api = APICall.getClient().create(TradeApi.class);
    }

}
