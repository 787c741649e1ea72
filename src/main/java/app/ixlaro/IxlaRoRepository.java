/*
 * Holds the state shared by the top gainers, losers and volume callbacks: one LiveData they all
 * post to, a TradeApi built from the APICall client, and one mutable response object.
 */
package app.ixlaro;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.trade.data.TradeApi;

import com.app.marketspin.utils.APICall;

public class IxlaRoRepository {

    public MutableLiveData<TopGainersResponse> resultLiveData;
    public TradeApi api;
    /**
     * Starts as an empty response; each callback either replaces it with a received body or flips
     * its hasData flag, then posts it.
     */
    public TopGainersResponse response;

    public IxlaRoRepository(Context context) {
        resultLiveData = new MutableLiveData<>();
        api = APICall.getClient().create(TradeApi.class);
        response = new TopGainersResponse();
    }

}
