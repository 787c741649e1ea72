/*
 * Third step of the symbols chain. On an HTTP 200 reply with a body, it appends the symbols for
 * exch 3 to the shared list, then requests exch 4, which SymbolsFinalCallback handles.
 */
package app.trade.data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class SymbolsThirdCallback implements Callback<SymbolsResponse> {
    public final SymbolsState state;
    public final String token;

    public SymbolsThirdCallback(SymbolsState state, String token) {
        this.state = state;
        this.token = token;
    }

    @Override
    public void onResponse(Call<SymbolsResponse> call, Response<SymbolsResponse> response) {
        if (response.raw().code() == 200 && response.body() != null) {
            SymbolsResponse responseData = response.body();
            this.state.symbols.addAll(responseData.getData());
            this.state.api.getSymbols("Bearer " + this.token, "4").enqueue(new SymbolsFinalCallback(this.state));
        }
    }

    @Override
    public void onFailure(Call<SymbolsResponse> call, Throwable t) {
        // A network failure posts an empty list instead of the symbols gathered so far, so
        // observers receive no symbols at all.
        this.state.liveData.postValue(new ArrayList<>());
    }
}
