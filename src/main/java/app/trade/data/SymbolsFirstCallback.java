package app.trade.data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * This is the first link of the symbol chain. Exchange "1" results are added, then exchange "2" is
 * requested.
 */
public class SymbolsFirstCallback implements Callback<SymbolsResponse> {
    public final SymbolsState state;
    public final String token;

    public SymbolsFirstCallback(SymbolsState state, String token) {
        this.state = state;
        this.token = token;
    }

    @Override
    public void onResponse(Call<SymbolsResponse> call, Response<SymbolsResponse> response) {
        // Only an exact 200 with a body continues the chain. Any other reply stops it silently, and
        // liveData never receives the list; a network failure hands it an empty list.
        if (response.raw().code() == 200 && response.body() != null) {
            SymbolsResponse responseData = response.body();
            this.state.symbols.addAll(responseData.getData());
            this.state.api.getSymbols("Bearer " + this.token, "2").enqueue(new SymbolsSecondCallback(this.state, this.token));
        }
    }

    @Override
    public void onFailure(Call<SymbolsResponse> call, Throwable t) {
        this.state.liveData.postValue(new ArrayList<>());
    }
}
