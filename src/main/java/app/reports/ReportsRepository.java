/*
 * Holds the TradeApi client, made from APICall's Retrofit client, and the LiveData field that
 * ReportsCallback posts to.
 */
package app.reports;

import androidx.lifecycle.MutableLiveData;

import app.trade.data.TradeApi;
import com.app.marketspin.utils.APICall;

public class ReportsRepository {
    public TradeApi apiService;
    public MutableLiveData<ReportsResponse> reportsLiveData;

    public ReportsRepository() {
        apiService = APICall.getClient().create(TradeApi.class);
    }

}
