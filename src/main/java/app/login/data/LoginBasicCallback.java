/*
 * Retrofit callback that turns a login reply into the repository's shared LoginResponse and posts
 * it to result. A 200 reply with a body replaces repository.response with that body; every other
 * outcome edits the existing object in place. success and errorMessage are always set before the
 * post, so observers only need those two fields.
 */
package app.login.data;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginBasicCallback implements Callback<LoginResponse> {
    public final LoginRepository repository;
    public final MutableLiveData<LoginResponse> result;

    public LoginBasicCallback(LoginRepository repository , MutableLiveData<LoginResponse> result) {
        this.repository = repository;
        this.result = result;
    }

    @Override
    public void onFailure(Call<LoginResponse> call , Throwable t) {
        // Network or conversion failure: the previous response object is reused and marked failed.
        repository.response.success = false;
        repository.response.errorMessage = "Internal Error";
        result.postValue(repository.response);
    }

    @Override
    public void onResponse(Call<LoginResponse> call , Response<LoginResponse> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                repository.response = response.body();
                // The server's Message is compared case-insensitively; any other text becomes the
                // error shown.
                if (repository.response.getMessage().equalsIgnoreCase("Success")) {
                    repository.response.success = true;
                    repository.response.errorMessage = "success";
                } else {
                    repository.response.success = false;
                    repository.response.errorMessage = repository.response.getMessage();
                }
            } else {
                repository.response.success = false;
                repository.response.errorMessage = "Internal Error";
            }
        } else {
            repository.response.success = false;
            repository.response.errorMessage = "Internal Error";
        }
        result.postValue(repository.response);
    }
}
