/*
 * Retrofit callback for order submission that works like the cancel callback but posts into
 * submitResult. Each outcome becomes one OrderResponse, and only a 200 reply whose data list has
 * at least one entry is marked as a success.
 */
package app.reports.orders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSubmitCallback implements Callback<OrderResponse> {

    public final OrderRepository repository;

    public OrderSubmitCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable throwable) {
        OrderResponse resp = new OrderResponse();
        resp.success = false;
        resp.message = "Internal Error";
        repository.submitResult.postValue(resp);
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                // For example, a 200 body with an empty data list is posted as failed, keeping
                // whatever message fields the server sent.
                if (response.body().data != null && response.body().data.size() > 0) {
                    response.body().success = true;
                }
                else {
                    response.body().success = false;
                }
                repository.submitResult.postValue(response.body());
            }
            else {
                OrderResponse resp = new OrderResponse();
                resp.success = false;
                resp.message = "Internal Error";
                repository.submitResult.postValue(resp);
            }
        }
        else {
            OrderResponse resp = new OrderResponse();
            resp.success = false;
            // The HTTP code becomes the message; for example, 500 gives "500".
            resp.message = "".concat(String.valueOf(response.code()));
            repository.submitResult.postValue(resp);
        }
    }
}
