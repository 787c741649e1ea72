package app.reports.netposition;

import android.content.Context;

import c.n.n;

import app.confirmtrade.ConfirmTradeResponse;
import app.trade.data.TradeApi;
import com.app.marketspin.utils.APICall;

/**
 * Keeps separate live data for positions, summary and orders, so the two netpos requests never
 * feed each other's observers.
 */
public class NetPositionsRepository {
    public TradeApi apiService;
    public n<NetPositionsResponse> positionsLiveData;
    public n<NetPositionsResponse> summaryLiveData;
    public n<ConfirmTradeResponse> orderLiveData;
    public Context context;

    public NetPositionsRepository(Context context) {
        this.context = context;
        apiService = APICall.getClient().b(TradeApi.class);

        positionsLiveData = new n<NetPositionsResponse>();
        summaryLiveData = new n<NetPositionsResponse>();
        orderLiveData = new n<ConfirmTradeResponse>();
    }
}
