/*
 * Holds the single LiveData that order results are posted to, and a Retrofit TradeApi created from
 * APICall.getClient().
 */
package app.confirmtrade;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

public class ConfirmTradeRepository {

    public MutableLiveData<ConfirmTradeResponse> liveData;
    public TradeApi api;

    public ConfirmTradeRepository() {

        liveData = new MutableLiveData<>();

        api = APICall.getClient().create(TradeApi.class);
    }
}
