package app.trade.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class SymbolsViewModel extends ViewModel {
    public SymbolsState state = new SymbolsState();

    /**
     * The list arrives asynchronously, and every call returns the same liveData instance.
     */
    public LiveData<ArrayList<SymbolsResponse.SymbolItem>> loadSymbols(String token) {
        SymbolsState symbolsState = this.state;
        Objects.requireNonNull(symbolsState);
        // A fresh list is created on each load, so reloading does not append a second copy of the
        // symbols.
        symbolsState.symbols = new ArrayList<>();
        // Exchanges 1 to 4 are loaded one after another by the chained callbacks
        symbolsState.api.getSymbols("Bearer " + token, "1").enqueue(new SymbolsFirstCallback(symbolsState, token));
        return symbolsState.liveData;
    }
}
