package app.reports.orders;

import android.util.Log;

import j.e0;

public class OrderListCallback implements j.f_2<OrderListResponse> {
    public final OrderRepository repository;

    public OrderListCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void a(j.d_2<OrderListResponse> call, Throwable throwable) {
        Log.e("FALAA", "Failure");
    }

    @Override
    public void b(j.d_2<OrderListResponse> call, e0<OrderListResponse> response) {
        // Only 200 with a body updates orders; any other outcome, failure included, leaves
        // observers with the previous list.
        if (response.a.e == 200) {
            if (response.b != null) {
                if (response.b.data.size() != 0) {
                    repository.orders.h(response.b.data);
                }
                else {
                    repository.orders.h(response.b.data);
                }
                Log.e("FALAA", "Success");
            }
        }
    }
}
