package app.reports.orders;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class OrderListCallback implements Callback<OrderListResponse> {
    public final OrderRepository repository;

    public OrderListCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void onFailure(Call<OrderListResponse> call, Throwable throwable) {
        Log.e("FALAA", "Failure");
        repository.orders.postValue(new ArrayList<>());
    }

    @Override
    public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
        // A 200 with a body posts its orders. Any other code, like a network failure, posts an
        // empty list, so observers stop waiting and show the empty view.
        if (response.code() == 200) {
            if (response.body() != null) {
                if (response.body().data != null && response.body().data.size() != 0) {
                    repository.orders.postValue(response.body().data);
                }
                else {
                    repository.orders.postValue(new ArrayList<>());
                }
                Log.e("FALAA", "Success");
            }
        }
        else {
            repository.orders.postValue(new ArrayList<>());
        }
    }
}
