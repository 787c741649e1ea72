/*
 * Retrofit callback for the portfolio request that turns every outcome into a PortfolioResponse
 * with success set, keeps it on the repository, and posts it to the caller's LiveData. Success
 * means HTTP 200 with a body whose data list is non-empty. A failed call, a non-200 code or a null
 * body keep the previous response object and mark it failed; a body with an empty or null list
 * replaces it and is marked failed.
 */
package app.portfolio;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortfolioCallback implements Callback<PortfolioResponse> {

    public final PortfolioRepository repository;

    public final MutableLiveData liveData;

    public PortfolioCallback(PortfolioRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onFailure(@NonNull Call<PortfolioResponse> call, Throwable t) {
        // The previous response object is reused, so data from an earlier success is still present
        // next to success = false.
        repository.response.success = false;
        liveData.postValue(repository.response);
    }

    @Override
    public void onResponse(@NonNull Call<PortfolioResponse> call, @NonNull Response<PortfolioResponse> response) {
        int statusCode = response.code();
        if (statusCode == 200) {
            //Data in body is null
            if (null == response.body()) {
                repository.response.success = false;
            } else {
                // The new body replaces the repository's response, and its success flag is then
                // overwritten from the data list below.
                repository.response = response.body();
                // An empty or missing data list counts as failure, the same as a missing body or a
                // non-200 code.
                if (repository.response.data != null && repository.response.data.size() != 0) {
                    repository.response.success = true;
                } else {
                    repository.response.success = false;
                }
            }
        } else {
            repository.response.success = false;
        }

        // Posted in every branch, so observers hear back once per response, failures included.
        liveData.postValue(repository.response);
    }
}
