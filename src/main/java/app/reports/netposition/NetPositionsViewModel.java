/*
 * ViewModel for net positions. Each method enqueues an asynchronous TradeApi call and at once
 * returns the repository LiveData that the matching callback will post to. This is the same object
 * on every call.
 */
package app.reports.netposition;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.marketspin.utils.SharedPrefs;

import app.confirmtrade.ConfirmTradeResponse;
import app.util.views.ViewHelpers;

public class NetPositionsViewModel extends AndroidViewModel {

    public NetPositionsRepository repository;

    public NetPositionsViewModel(Application application) {
        super(application);
        repository = new NetPositionsRepository(application);
    }

    /**
     * Reads the stored client code and sends the token as a Bearer header. A successful reply
     * lands in positionsLiveData, while failures post nothing.
     */
    public LiveData<NetPositionsResponse> loadNetPositions(String token) {

        final String authHeader = ViewHelpers.concatStrings("Bearer ", token);
        final String clientCode = SharedPrefs.getString2(repository.context, "com.app.dtsv4.prefs.client.code");

        repository.apiService.getNetPos(authHeader, clientCode)
                .enqueue(new PositionsCallback(repository));

        return repository.positionsLiveData;
    }

    /**
     * Sends the same request as loadNetPositions, but through PositionsSummaryCallback. The reply
     * therefore lands in summaryLiveData, and the two observers update independently.
     */
    public LiveData<NetPositionsResponse> loadPositionsSummary(final String token) {

        final String authHeader = ViewHelpers.concatStrings("Bearer ", token);
        final String clientCode = SharedPrefs.getString2(repository.context, "com.app.dtsv4.prefs.client.code");

        repository.apiService.getNetPos(authHeader, clientCode)
                .enqueue(new PositionsSummaryCallback(repository));

        return repository.summaryLiveData;
    }

    public LiveData<ConfirmTradeResponse> squareOffAll(final String accessToken, final String clientCode) {
        // clientCode is passed on as given. The header is built by plain concatenation with "Bearer ".
        repository.apiService.squareOffPosition("Bearer " + accessToken, clientCode)
                .enqueue(new OrderCallback(repository));

        // Every outcome reaches orderLiveData as a ConfirmTradeResponse, because OrderCallback
        // builds a "Failed" reply on errors.
        return repository.orderLiveData;
    }
}
