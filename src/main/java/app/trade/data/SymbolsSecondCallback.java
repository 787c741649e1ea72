package app.trade.data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * This is the second link. Exchange "2" results are appended, then exchange "3" is requested with
 * the same token.
 */
public class SymbolsSecondCallback implements Callback<SymbolsResponse> {
    public final SymbolsState state;
    public final String token;

    public SymbolsSecondCallback(SymbolsState state, String token) {
        this.state = state;
        this.token = token;
    }

    @Override
    public void onResponse(Call<SymbolsResponse> call, Response<SymbolsResponse> response) {
        // Any non-200 status or missing body ends the chain here, leaving liveData without the
        // list; a failure hands it an empty list.
        if (response.raw().code() == 200 && response.body() != null) {
            SymbolsResponse responseData = response.body();
            this.state.symbols.addAll(responseData.getData());
            this.state.api.getSymbols("Bearer " + this.token, "3").enqueue(new SymbolsThirdCallback(this.state, this.token));
        }
    }

    @Override
    public void onFailure(Call<SymbolsResponse> call, Throwable t) {
        this.state.liveData.postValue(new ArrayList<>());
    }
}
