/*
 * ViewModelProvider factory that passes the application and a profile id into SymbolsViewModel. It
 * builds a SymbolsViewModel whatever class is requested, so it must be used only for that class.
 */
package app.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SymbolsViewModelFactory implements ViewModelProvider.Factory {

    public Application application;

    public int profileId;

    public SymbolsViewModelFactory(Application application, int profileId) {
        this.application = application;
        this.profileId = profileId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SymbolsViewModel(application, profileId);
    }
}
