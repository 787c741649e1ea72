package app.reports.orders;

import j.e0;

public class OrderActionCallback implements j.f_2<OrderResponse> {

    public final OrderRepository repository;

    public OrderActionCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void a(j.d_2<OrderResponse> call, Throwable throwable) {

    }

    @Override
    public void b(j.d_2<OrderResponse> call, e0<OrderResponse> response) {
        // Each response posts a result: 200 with a body sets success by whether data has entries,
        // and no body gives "Internal Error".
        if (response.a.e == 200) {
            if (response.b != null) {
                if (response.b.data.size() > 0) {
                    response.b.success = true;
                }
                else {
                    response.b.success = false;
                }
                repository.cancelResult.h(response.b);
            }
            else {
                OrderResponse resp = new OrderResponse();
                resp.success = false;
                resp.message = "Internal Error";
                repository.cancelResult.h(resp);
            }
        }
        else {
            // Any other code becomes the message text, e.g. 404 gives "404".
            OrderResponse resp = new OrderResponse();
            resp.success = false;
            resp.message = "".concat(String.valueOf(response.a.e));
            repository.cancelResult.h(resp);
        }
    }
}
