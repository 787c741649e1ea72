/*
 * Places an order by sending the entered fields to TradeApi.validateTrade with a "Bearer " token.
 * It returns the repository's LiveData, which PlaceOrderCallback fills in once the reply arrives.
 */
package app.confirmtrade;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.views.ViewHelpers;

import retrofit2.Call;

public class ConfirmTradeViewModel extends ViewModel {

    public ConfirmTradeRepository repository = new ConfirmTradeRepository();

    public ConfirmTradeViewModel() {

    }

    public LiveData<ConfirmTradeResponse> placeOrder(String authCode, String clientCode, String symbol, String operation,
                                                     String quantity, String price, String validity,
                                                     String orderType, String macIp) {

        // Every call returns the same repository LiveData, so an observer added on an earlier call
        // also receives the results of later orders.
        final MutableLiveData<ConfirmTradeResponse> liveData = repository.liveData;

        Call<ConfirmTradeResponse> call = repository.api.validateTrade(ViewHelpers.concatStrings("Bearer ",
                authCode), clientCode,
                symbol, operation, quantity, price,
                validity, orderType, macIp, "false");

        call.enqueue(new PlaceOrderCallback(repository));

        return liveData;
    }
}
