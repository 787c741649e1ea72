/*
 * Starts order requests through the repository's API and hands back the repository's LiveData to
 * observe. Each call queues its request and returns at once, so the result arrives later through
 * that stream, not as the return value.
 */
package app.reports.orders;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.marketspin.reports.orderreport.OrderItem;
import com.app.marketspin.utils.SharedPrefs;

import app.util.views.ViewHelpers;

import java.util.ArrayList;

public class OrderViewModel extends AndroidViewModel {
    public OrderRepository repository;

    public OrderViewModel(Application a) {
        super(a);
        repository = new OrderRepository(a);
    }

    /**
     * Sends the cancel request; every call returns the same shared
     * cancelResult.
     */
    public LiveData<OrderResponse> cancelOrder(String token, String orderId, String exchange, String client) {
        repository.api.cancelOrder(ViewHelpers.concatStrings("Bearer ", token), orderId, exchange, client).enqueue(new OrderActionCallback(repository));
        return repository.cancelResult;
    }

    public LiveData<ArrayList<OrderItem>> loadOrderItems(String token) {
        // The client code is read from shared preferences on every load rather than kept.
        repository.api.getOrders(ViewHelpers.concatStrings("Bearer ", token), SharedPrefs.getString2(repository.context, "com.app.dtsv4.prefs.client.code")).enqueue(new OrderListCallback(repository));
        return repository.orders;
    }
}
