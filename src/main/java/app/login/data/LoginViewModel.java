package app.login.data;

import android.app.Application;

public class LoginViewModel extends c.n.a {
    public final LoginRepository repository;

    public LoginViewModel(Application application) {
        super(application);
        repository = new LoginRepository();
    }
}
