package app.ixlaro;

import android.content.Context;

import c.n.n;

import app.trade.data.TradeApi;

import com.app.marketspin.utils.APICall;

public class IxlaRoRepository {

    public n<TopGainersResponse> resultLiveData;
    public TradeApi api;
    /**
     * One instance is shared and replaced by the gainers, losers and volume callbacks.
     */
    public TopGainersResponse response;

    public IxlaRoRepository(Context context) {
        resultLiveData = new n<>();
        api = APICall.getClient().b(TradeApi.class);
        response = new TopGainersResponse();
    }

}
