/*
 * Shared state for one symbols load: the TradeApi client, the list that the chained callbacks
 * append to, and the LiveData they post results to.
 */
package app.trade.data;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.utils.APICall;

import java.util.ArrayList;

public class SymbolsState {

    public TradeApi api = APICall.getClient().create(TradeApi.class);
    public ArrayList<SymbolsResponse.SymbolItem> symbols = new ArrayList<>();

    public MutableLiveData<ArrayList<SymbolsResponse.SymbolItem>> liveData = new MutableLiveData<>();
}
