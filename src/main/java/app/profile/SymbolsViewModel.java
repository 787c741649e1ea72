/*
 * AndroidViewModel for one profile's symbols that builds a SymbolsRepository for the given profile
 * id and exposes its LiveData. Deletes go through a background task. Because it needs a profile
 * id, it is created through SymbolsViewModelFactory rather than the default factory.
 */
package app.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.profile.db.SymbolEntity;

import java.util.List;

public class SymbolsViewModel extends AndroidViewModel {

    public SymbolsRepository repository;

    public LiveData<List<SymbolEntity>> symbols;

    public SymbolsViewModel(@NonNull Application application, int profileId) {
        super(application);

        repository = new SymbolsRepository(application, profileId);
        symbols = repository.symbols;
    }

    public void deleteSymbol(SymbolEntity symbolEntity) {
        // Returns immediately; the deletion finishes later on a background thread.
        new SymbolsRepository.DeleteSymbolTask(repository.dao).execute(symbolEntity);
    }
}
