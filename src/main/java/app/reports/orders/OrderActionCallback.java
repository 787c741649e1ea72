/*
 * Retrofit callback for order actions. It turns each outcome of the request into one
 * OrderResponse, posted to the repository's cancelResult where CancelResultObserver reads it. A
 * transport failure, a 200 with no body and a non-200 code all give success false with a message.
 */
package app.reports.orders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActionCallback implements Callback<OrderResponse> {

    public final OrderRepository repository;

    public OrderActionCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void onFailure(Call<OrderResponse> call, Throwable throwable) {
        OrderResponse resp = new OrderResponse();
        resp.success = false;
        resp.message = "Internal Error";
        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, observers see only the last one.
        repository.cancelResult.postValue(resp);
    }

    @Override
    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
        // Each response posts a result: 200 with a body sets success by whether data has entries,
        // and no body, like a network failure, gives "Internal Error".
        if (response.code() == 200) {
            if (response.body() != null) {
                if (response.body().data != null && response.body().data.size() > 0) {
                    response.body().success = true;
                }
                else {
                    // An empty or missing data list keeps whatever message fields the server sent,
                    // but the result counts as failed.
                    response.body().success = false;
                }
                repository.cancelResult.postValue(response.body());
            }
            else {
                OrderResponse resp = new OrderResponse();
                resp.success = false;
                resp.message = "Internal Error";
                repository.cancelResult.postValue(resp);
            }
        }
        else {
            OrderResponse resp = new OrderResponse();
            resp.success = false;
            // For example, a 401 reply posts the message "401".
            resp.message = "".concat(String.valueOf(response.code()));
            repository.cancelResult.postValue(resp);
        }
    }
}
