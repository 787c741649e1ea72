/*
 * Turns the reply to an order-validation request into a ConfirmTradeResponse posted on the
 * repository's LiveData. A 200 reply with a body is passed on unchanged. A 200 reply without a
 * body, any other status code and a transport failure each produce the same built response: status
 * "Fail" with one "Internal Error" message. An observer therefore sees one value per request.
 */
package app.confirmtrade;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;

public class PlaceOrderCallback implements Callback<ConfirmTradeResponse> {

    public final ConfirmTradeRepository repository;

    public PlaceOrderCallback(ConfirmTradeRepository confirmTradeRepository) {
        repository = confirmTradeRepository;
    }

    @Override
    public void onResponse(Call<ConfirmTradeResponse> call, retrofit2.Response<ConfirmTradeResponse> tradeResponse) {

        // Only 200 counts as success; other 2xx codes such as 201 or 204 take the failure branch.
        if (tradeResponse.raw().code() == 200) {

            ConfirmTradeResponse confirmTradeResponse = tradeResponse.body();

            if (confirmTradeResponse != null) {
                // The server's body is forwarded as is, with no check of its status or of whether
                // data has entries.
                repository.liveData.setValue(confirmTradeResponse);
            } else {

                // An empty body is turned into a description with status "Fail" and one "Internal
                // Error" message, so observers always get a description and a message.
                confirmTradeResponse = new ConfirmTradeResponse();
                confirmTradeResponse.description = new ConfirmTradeResponse.ConfirmTradeDescription();
                confirmTradeResponse.description.status = "Fail";
                confirmTradeResponse.data = new ArrayList<>();
                confirmTradeResponse.data.add(new ConfirmTradeResponse.ConfirmTradeItem());
                confirmTradeResponse.data.get(0).message = "Internal Error";

                repository.liveData.setValue(confirmTradeResponse);
            }
        } else {

            // A non-200 reply keeps neither the server's code nor its message; the observer only
            // sees the generic failure.
            ConfirmTradeResponse confirmTradeResponse = new ConfirmTradeResponse();
            confirmTradeResponse.description = new ConfirmTradeResponse.ConfirmTradeDescription();
            // The built description's result field is left null.
            confirmTradeResponse.description.status = "Fail";
            confirmTradeResponse.data = new ArrayList<>();
            confirmTradeResponse.data.add(new ConfirmTradeResponse.ConfirmTradeItem());
            confirmTradeResponse.data.get(0).message = "Internal Error";

            // setValue can be called here because Retrofit on Android runs enqueue callbacks on
            // the main thread.
            repository.liveData.setValue(confirmTradeResponse);
        }
    }

    @Override
    public void onFailure(Call<ConfirmTradeResponse> call, Throwable t) {
        // A failed request reaches the observer as a "Fail" with an "Internal Error" message.
        ConfirmTradeResponse confirmTradeResponse = new ConfirmTradeResponse();
        confirmTradeResponse.description = new ConfirmTradeResponse.ConfirmTradeDescription();
        confirmTradeResponse.description.status = "Fail";
        confirmTradeResponse.data = new ArrayList<>();
        confirmTradeResponse.data.add(new ConfirmTradeResponse.ConfirmTradeItem());
        confirmTradeResponse.data.get(0).message = "Internal Error";
        repository.liveData.setValue(confirmTradeResponse);
    }
}
