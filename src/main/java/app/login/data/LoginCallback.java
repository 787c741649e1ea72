/*
 * Retrofit callback for the login request that records the outcome in the repository's shared
 * LoginResponse and posts it to result, which LoginResultObserver watches. It differs from
 * LoginBasicCallback by keeping the typed credentials on success and by reading the server's
 * message from a 400 error body.
 */
package app.login.data;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class LoginCallback implements Callback<LoginResponse> {
    public final LoginRepository repository;
    public final MutableLiveData<LoginResponse> result;
    public final String username;
    public final String password;

    public LoginCallback(
            LoginRepository repository ,
            String username ,
            String password ,
            MutableLiveData<LoginResponse> result
    ) {
        this.repository = repository;
        this.username = username;
        this.password = password;
        this.result = result;
    }

    @Override
    public void onFailure(Call<LoginResponse> call , Throwable t) {
        repository.response.success = false;
        repository.response.errorMessage = "Internal Error";
        result.postValue(repository.response);
    }

    @Override
    public void onResponse(Call<LoginResponse> call , Response<LoginResponse> response) {
        if (response.code() == 200) {
            if (response.body() != null) {
                repository.response = response.body();
                if (repository.response.getMessage().equalsIgnoreCase("Success")) {
                    repository.response.success = true;
                    repository.response.errorMessage = "success";
                    // The credentials come from the constructor, not the server reply, and are
                    // copied here so LoginResultObserver can store them.
                    repository.response.username = username;
                    repository.response.password = password;
                } else {
                    repository.response.success = false;
                    repository.response.errorMessage = repository.response.getMessage();
                }
            } else {
                repository.response.success = false;
                repository.response.errorMessage = "Internal Error";
            }
        } else if (response.code() == 400) {
            // Parser with default settings, used for the error body
            Gson gson = new Gson();
            // A 400 reply carries its JSON in the error body; it is parsed as a LoginResponse only
            // to take its Message text, and repository.response is not replaced.
            ResponseBody errorBody = response.errorBody();
            // With no error body nothing is changed, so the object posted below still holds its
            // earlier values.
            if (errorBody != null) {
                try {
                    // string() reads the whole body once; an I/O failure falls back to "Internal
                    // Error".
                    String json = errorBody.string();
                    LoginResponse errorResponse = gson.fromJson(json , LoginResponse.class);
                    repository.response.success = false;
                    repository.response.errorMessage = errorResponse.getMessage();
                } catch (IOException e) {
                    Log.d("LoginRepo" , "No Response");
                    repository.response.success = false;
                    repository.response.errorMessage = "Internal Error";
                }
            }
        } else {
            repository.response.success = false;
            repository.response.errorMessage = "Internal Error";
        }
        // postValue rather than setValue lets this run off the main thread; observers receive the
        // value on the main thread.
        result.postValue(repository.response);
    }
}
