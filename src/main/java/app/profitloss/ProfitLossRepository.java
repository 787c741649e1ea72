package app.profitloss;

import android.content.Context;

import c.n.n;

import app.trade.data.TradeApi;
import com.app.marketspin.utils.APICall;

import java.util.ArrayList;

/**
 * Holds one live-data object. Every loadProfitLoss call writes into it, so observers always see
 * the latest reply.
 */
public class ProfitLossRepository {
    public TradeApi apiService;
    public n<ArrayList<ProfitLossItem>> profitLossLiveData;
    public Context context;
    public ProfitLossRepository(Context context) {
        this.context = context;
        apiService = APICall.getClient().b(TradeApi.class);
        profitLossLiveData = new n<ArrayList<ProfitLossItem>>();
    }
}
