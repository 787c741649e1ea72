/*
 * Converts a password-change reply into a SettingsResponse, stores it on the repository, then
 * posts it to the LiveData passed in. A 200 body whose status is "Success", in any letter case,
 * gets success true. Any other status, a missing body, a non-200 code or a network failure gets
 * success false, with a message for the user.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;

public class PasswordChangeCallback implements Callback<SettingsResponse> {

    public final SettingsRepository repository;
    public final MutableLiveData liveData;

    public PasswordChangeCallback(SettingsRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }


    @Override
    public void onResponse(Call<SettingsResponse> call, retrofit2.Response<SettingsResponse> result) {


        if (result.raw().code() == 200) {

            SettingsResponse response = result.body();

            if (response != null) {
                repository.response = response;

                // equalsIgnoreCase lets "success" or "SUCCESS" count as success too.
                if (repository.response.description.status.equalsIgnoreCase("Success")) {
                    repository.response.success = true;
                } else {
                    repository.response.success = false;
                    repository.response.message = "Password change unsuccessful";
                }
            } else {
                repository.response = new SettingsResponse();
                repository.response.success = false;
                repository.response.message = "Internal Error";
            }

        } else {
            repository.response = new SettingsResponse();
            repository.response.success = false;
            // The message joins the HTTP code and reason phrase; for example, a 401 with reason
            // "Unauthorized" gives "401 Unauthorized".
            repository.response.message = result.raw().code() + " " + result.raw().message();
        }

        // The repository field is overwritten on each reply, so it holds only the latest result.
        liveData.setValue(repository.response);
    }

    @Override
    public void onFailure(Call<SettingsResponse> call, Throwable t) {
        // A network failure reaches the observer as an unsuccessful response.
        repository.response = new SettingsResponse();
        repository.response.success = false;
        repository.response.message = "Internal Error";
        liveData.setValue(repository.response);
    }
}
