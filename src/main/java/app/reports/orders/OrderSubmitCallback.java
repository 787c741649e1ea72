package app.reports.orders;

import j.e0;

public class OrderSubmitCallback implements j.f_2<OrderResponse> {

    public final OrderRepository repository;

    public OrderSubmitCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void a(j.d_2<OrderResponse> call, Throwable throwable) {

    }

    @Override
    public void b(j.d_2<OrderResponse> call, e0<OrderResponse> response) {
        // Mirrors the cancel callback but posts to submitResult: success means 200, a body and at
        // least one data entry.
        if (response.a.e == 200) {
            if (response.b != null) {
                if (response.b.data.size() > 0) {
                    response.b.success = true;
                }
                else {
                    response.b.success = false;
                }
                repository.submitResult.h(response.b);
            }
            else {
                OrderResponse resp = new OrderResponse();
                resp.success = false;
                resp.message = "Internal Error";
                repository.submitResult.h(resp);
            }
        }
        else {
            // A code other than 200 becomes the message, e.g. 500 gives "500".
            OrderResponse resp = new OrderResponse();
            resp.success = false;
            resp.message = "".concat(String.valueOf(response.a.e));
            repository.submitResult.h(resp);
        }
    }
}
