/*
 * ViewModel that builds a ProfileRepository on creation and passes on its two LiveData queries, so
 * they outlive configuration changes. The profile query keeps the client code that was stored at
 * that moment.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.profile.db.ProfileEntity;
import app.profile.db.SymbolEntity;

import java.util.List;

public class ProfileViewModel extends AndroidViewModel {
    public ProfileRepository repository;
    public final LiveData<List<ProfileEntity>> profiles;
    public final LiveData<List<SymbolEntity>> userSymbols;

    public ProfileViewModel(Application application) {
        super(application);
        repository = new ProfileRepository(application);
        profiles = repository.profiles;
        userSymbols = repository.userSymbols;
    }
}
