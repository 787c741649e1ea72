package app.reports.orders;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListCallback implements Callback<OrderListResponse> {
    public final OrderRepository repository;

    public OrderListCallback(OrderRepository r) {
        repository = r;
    }

    @Override
    public void onFailure(Call<OrderListResponse> call, Throwable throwable) {
        Log.e("FALAA", "Failure");
    }

    @Override
    public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
        // Only 200 with a body updates orders; any other outcome, failure included, leaves
        // observers with the previous list.
        if (response.code() == 200) {
            if (response.body() != null) {
                if (response.body().data.size() != 0) {
                    repository.orders.postValue(response.body().data);
                }
                else {
                    repository.orders.postValue(response.body().data);
                }
                Log.e("FALAA", "Success");
            }
        }
    }
}
