/*
 * Holds what a profit-and-loss load needs: the TradeApi client, the context used to read the
 * stored client code, and the LiveData that ProfitLossCallback fills.
 */
package app.profitloss;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.trade.data.TradeApi;
import com.app.marketspin.utils.APICall;

import java.util.ArrayList;

public class ProfitLossRepository {
    public TradeApi apiService;
    public MutableLiveData<ArrayList<ProfitLossItem>> profitLossLiveData;
    public Context context;
    public ProfitLossRepository(Context context) {
        this.context = context;
        apiService = APICall.getClient().create(TradeApi.class);
        profitLossLiveData = new MutableLiveData<ArrayList<ProfitLossItem>>();
    }
}
