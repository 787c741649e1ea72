package app.settings;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;

public class PasswordChangeCallback implements Callback<SettingsResponse> {

    public final SettingsRepository response;
    public final MutableLiveData liveData;

    public PasswordChangeCallback(SettingsRepository response, MutableLiveData liveData) {
        this.response = response;
        this.liveData = liveData;
    }


    @Override
    public void onResponse(Call<SettingsResponse> call, retrofit2.Response<SettingsResponse> ltpResponse) {


        if (ltpResponse.raw().code() == 200) {

            SettingsResponse response = ltpResponse.body();

            if (response != null) {
                // The result is kept on the repository as well as posted, so its response field
                // holds the latest outcome.
                this.response.response = response;

                // Success depends only on description.status equalling "Success" in any letter
                // case. Any success value in the body is overwritten.
                if (this.response.response.description.status.equalsIgnoreCase("Success")) {
                    this.response.response.success = true;
                } else {
                    this.response.response.success = false;
                    this.response.response.message = "Password change unsuccessful";
                }
            } else {
                this.response.response = new SettingsResponse();
                this.response.response.success = false;
                this.response.response.message = "Internal Error";
            }

        } else {
            this.response.response = new SettingsResponse();
            this.response.response.success = false;
            // For a non-200 reply the message is the code plus the reason phrase, for example "500
            // Internal Server Error".
            this.response.response.message = ltpResponse.raw().code() + " " + ltpResponse.raw().message();
        }

        // All three branches reach this line, so every HTTP response gets to the observer.
        liveData.setValue(this.response.response);
    }

    @Override
    public void onFailure(Call<SettingsResponse> call, Throwable t) {
        // A network failure reaches the observer as an unsuccessful response.
        this.response.response = new SettingsResponse();
        this.response.response.success = false;
        this.response.response.message = "Internal Error";
        liveData.setValue(this.response.response);
    }
}
