/*
 * ViewModel that starts the four-request symbols chain and returns the LiveData that the callbacks
 * post to.
 */
package app.trade.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class SymbolsViewModel extends ViewModel {
    public SymbolsState state = new SymbolsState();

    public LiveData<ArrayList<SymbolsResponse.SymbolItem>> loadSymbols(String token) {
        Objects.requireNonNull(state);
        // A fresh list on each call keeps symbols from an earlier load out of the new result,
        // while the same liveData object is reused.
        state.symbols = new ArrayList<>();
        // Exchanges 1 to 4 are loaded one after another by the chained callbacks
        state.api.getSymbols("Bearer " + token, "1").enqueue(new SymbolsFirstCallback(state, token));
        return state.liveData;
    }
}
