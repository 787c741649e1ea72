/*
 * Holds the API client and the three LiveData streams that the request callbacks post into and the
 * report screens observe. Each OrderViewModel creates one, so every cancel call of that model
 * reports through the same cancelResult.
 */
package app.reports.orders;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

import java.util.ArrayList;

public class OrderRepository {

    public MutableLiveData<ArrayList<OrderItem>> orders;
    public MutableLiveData<OrderResponse> cancelResult;

    public Context context;
    public TradeApi api;

    public MutableLiveData<OrderResponse> submitResult;

    public OrderRepository(Context c) {
        context = c;
        api = APICall.getClient().create(TradeApi.class);
        orders = new MutableLiveData<>();
        cancelResult = new MutableLiveData<>();
        submitResult = new MutableLiveData<>();
    }

}
