package app.reports.orders;

import android.content.Context;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

import java.util.ArrayList;

public class OrderRepository {

    public c.n.n<ArrayList<OrderItem>> orders;
    public c.n.n<OrderResponse> cancelResult;

    public Context context;
    public TradeApi api;

    public c.n.n<OrderResponse> submitResult;

    /**
     * All three LiveData start with no value; each API callback writes into one of them, and the
     * view model returns them to observers.
     */
    public OrderRepository(Context c) {
        context = c;
        api = APICall.getClient().b(TradeApi.class);
        orders = new c.n.n<>();
        cancelResult = new c.n.n<>();
        submitResult = new c.n.n<>();
    }

}
