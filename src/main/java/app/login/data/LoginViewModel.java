/*
 * Android ViewModel that creates a LoginRepository once, at construction, and exposes it through a
 * final public field.
 */
package app.login.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class LoginViewModel extends AndroidViewModel {
    public final LoginRepository repository;

    public LoginViewModel(Application application) {
        super(application);
        repository = new LoginRepository();
    }
}
