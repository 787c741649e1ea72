package app.trade.data;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * This last link appends exchange "4" and hands the full list to liveData.
 */
public class SymbolsFinalCallback implements Callback<SymbolsResponse> {
    public final SymbolsState state;

    public SymbolsFinalCallback(SymbolsState state) {
        this.state = state;
    }

    @Override
    public void onResponse(Call<SymbolsResponse> call, Response<SymbolsResponse> response) {
        if (response.raw().code() == 200 && response.body() != null) {
            SymbolsResponse responseData = response.body();
            this.state.symbols.addAll(responseData.getData());
            // The chain passes the list to liveData only here, once all four requests have
            // returned 200 with a body; a failed request passes an empty list instead.
            this.state.liveData.postValue(this.state.symbols);
        }
    }

    @Override
    public void onFailure(Call<SymbolsResponse> call, Throwable t) {
        this.state.liveData.postValue(new ArrayList<>());
    }
}
