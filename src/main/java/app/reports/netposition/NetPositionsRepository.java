/*
 * Holds the TradeApi client, the context used to read stored preferences, and three LiveData
 * created up front so callbacks can post to them at once. positionsLiveData and summaryLiveData
 * carry the same reply type from the same request, each filled by its own callback. orderLiveData
 * receives square-off-all results from OrderCallback.
 */
package app.reports.netposition;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.confirmtrade.ConfirmTradeResponse;
import app.trade.data.TradeApi;
import com.app.marketspin.utils.APICall;

public class NetPositionsRepository {
    public TradeApi apiService;
    public MutableLiveData<NetPositionsResponse> positionsLiveData;
    public MutableLiveData<NetPositionsResponse> summaryLiveData;
    public MutableLiveData<ConfirmTradeResponse> orderLiveData;
    public Context context;

    public NetPositionsRepository(Context context) {
        this.context = context;
        apiService = APICall.getClient().create(TradeApi.class);

        positionsLiveData = new MutableLiveData<NetPositionsResponse>();
        summaryLiveData = new MutableLiveData<NetPositionsResponse>();
        orderLiveData = new MutableLiveData<ConfirmTradeResponse>();
    }
}
