package app.reports.orders;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.utils.SharedPrefs;

import app.util.views.ViewHelpers;

import java.util.ArrayList;

public class OrderViewModel extends c.n.a {
    public OrderRepository repository;

    public OrderViewModel(Application a) {
        super(a);
        repository = new OrderRepository(a);
    }

    /**
     * Despite its name, this sends the cancel request; every call returns the same shared
     * cancelResult.
     */
    public LiveData<OrderResponse> searchOrders(String token, String orderId, String exchange, String client) {
        repository.api.cancelOrder(ViewHelpers.concatStrings("Bearer ", token), orderId, exchange, client).x(new OrderActionCallback(repository));
        return repository.cancelResult;
    }

    /**
     * Adds the Bearer prefix and reads the client code from prefs; the list arrives in the shared
     * orders LiveData.
     */
    public LiveData<ArrayList<OrderItem>> loadOrderItems(String token) {
        repository.api.getOrders2(ViewHelpers.concatStrings("Bearer ", token), SharedPrefs.getString(repository.context, "com.app.dtsv4.prefs.client.code")).x(new OrderListCallback(repository));
        return repository.orders;
    }
}
