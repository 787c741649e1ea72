package app.reports.netposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.confirmtrade.ConfirmTradeResponse;

public class OrderCallback implements Callback<ConfirmTradeResponse> {
    public final NetPositionsRepository repository;

    public OrderCallback(final NetPositionsRepository repository) {
        this.repository = repository;
    }

    /**
     * Network failures publish nothing, so observers hear only about replies that arrived.
     */
    @Override
    public void onFailure(final Call<ConfirmTradeResponse> call, final Throwable t) {

    }

    @Override
    public void onResponse(Call<ConfirmTradeResponse> call, Response<ConfirmTradeResponse> response) {
        if (response.code() == 200 && response.body() != null) {
            repository.orderLiveData.postValue(response.body());
        } else {
            final ConfirmTradeResponse failedResponse = new ConfirmTradeResponse();
            failedResponse.description = new ConfirmTradeResponse.ConfirmTradeDescription();
            failedResponse.description.status = "Failed";
            repository.orderLiveData.postValue(failedResponse);
        }
    }
}
