package app.reports;

import c.n.n;

import app.trade.data.TradeApi;
import com.app.marketspin.utils.APICall;

/**
 * Builds its API service from the shared client and needs no context.
 */
public class ReportsRepository {
    public TradeApi apiService;
    public n<ReportsResponse> reportsLiveData;

    public ReportsRepository() {
        apiService = APICall.getClient().b(TradeApi.class);
    }

}
