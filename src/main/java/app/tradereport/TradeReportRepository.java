/*
 * Holds the context used to read the client code from preferences, the Retrofit TradeApi, and the
 * single LiveData that TradeReportCallback posts to.
 */
package app.tradereport;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

public class TradeReportRepository {

    public Context context;

    public TradeApi api;
    public MutableLiveData<TradeReportResponse> liveData;

    public TradeReportRepository(Context context) {

        this.context = context;
        api = APICall.getClient().create(TradeApi.class);

        liveData = new MutableLiveData<>();
    }
}
