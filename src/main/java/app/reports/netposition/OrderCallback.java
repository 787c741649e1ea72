/*
 * Retrofit callback for square-off-all requests that always posts a ConfirmTradeResponse to
 * orderLiveData. A 200 reply with a body posts the server's body. Anything else posts a reply
 * built here, with status "Failed" and one item whose message is "Internal Error".
 */
package app.reports.netposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.confirmtrade.ConfirmTradeResponse;

import java.util.ArrayList;

public class OrderCallback implements Callback<ConfirmTradeResponse> {
    public final NetPositionsRepository repository;

    public OrderCallback(final NetPositionsRepository repository) {
        this.repository = repository;
    }

    /**
     * Network failures publish the same "Failed" reply as a bad response.
     */
    @Override
    public void onFailure(final Call<ConfirmTradeResponse> call, final Throwable t) {
        // The built reply fills description.status and the first data item's message, the two
        // fields OrderPlacedObserver reads, so such an observer finds both filled.
        final ConfirmTradeResponse failedResponse = new ConfirmTradeResponse();
        failedResponse.description = new ConfirmTradeResponse.ConfirmTradeDescription();
        failedResponse.description.status = "Failed";
        failedResponse.data = new ArrayList<>();
        failedResponse.data.add(new ConfirmTradeResponse.ConfirmTradeItem());
        failedResponse.data.get(0).message = "Internal Error";
        repository.orderLiveData.postValue(failedResponse);
    }

    @Override
    public void onResponse(Call<ConfirmTradeResponse> call, Response<ConfirmTradeResponse> response) {
        // A 200 reply is posted as is, whatever its status. Any other code, or an empty body, gets
        // the same built reply as onFailure.
        if (response.code() == 200 && response.body() != null) {
            repository.orderLiveData.postValue(response.body());
        } else {
            final ConfirmTradeResponse failedResponse = new ConfirmTradeResponse();
            failedResponse.description = new ConfirmTradeResponse.ConfirmTradeDescription();
            failedResponse.description.status = "Failed";
            failedResponse.data = new ArrayList<>();
            failedResponse.data.add(new ConfirmTradeResponse.ConfirmTradeItem());
            failedResponse.data.get(0).message = "Internal Error";
            repository.orderLiveData.postValue(failedResponse);
        }
    }
}
