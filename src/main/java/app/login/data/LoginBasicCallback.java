package app.login.data;

import c.n.n;

import j.e0;

public class LoginBasicCallback implements j.f_2<LoginResponse> {
    public final LoginRepository repository;
    public final n<LoginResponse> result;

    public LoginBasicCallback(LoginRepository repository , n<LoginResponse> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void a(j.d_2<LoginResponse> call , Throwable t) {
        repository.response.success = false;
        repository.response.errorMessage = "Internal Error";
        result.h(repository.response);
    }

    @Override
    public void b(j.d_2<LoginResponse> call , e0<LoginResponse> response) {
        if (response.a.e == 200) {
            if (response.b != null) {
                repository.response = response.b;
                if (repository.response.getMessage().equalsIgnoreCase("Success")) {
                    repository.response.success = true;
                    repository.response.errorMessage = "success";
                } else {
                    repository.response.success = false;
                    repository.response.errorMessage = null;
                }
            } else {
                repository.response.success = false;
                repository.response.errorMessage = "Internal Error";
            }
        }
        result.h(repository.response);
    }
}
