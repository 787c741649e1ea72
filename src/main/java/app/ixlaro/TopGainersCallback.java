/*
 * Retrofit callback that turns a gainers request's outcome into a post on the repository's
 * resultLiveData, with hasData true only for a 200 response whose body has a non-empty data list.
 */
package app.ixlaro;

import retrofit2.Response;

public class TopGainersCallback implements retrofit2.Callback<TopGainersResponse> {

    public final IxlaRoRepository repository;

    public TopGainersCallback(IxlaRoRepository repository) {
        this.repository = repository;
    }

    /**
     * Marks the object the repository already holds, which may be an earlier body, and posts that
     * same object again.
     */
    @Override
    public void onFailure(retrofit2.Call<TopGainersResponse> call, Throwable t) {
        repository.response.hasData = false;
        repository.resultLiveData.postValue(repository.response);
    }

    @Override
    public void onResponse(retrofit2.Call<TopGainersResponse> call, Response<TopGainersResponse> response) {
        if (response.raw().code() == 200) {
            if (response.body() != null) {
                // The body becomes the repository's shared response, so a later failure flips this
                // object's flag.
                repository.response = response.body();
                if (repository.response.data.size() != 0) {
                    repository.response.hasData = true;
                } else {
                    repository.response.hasData = false;
                }
            } else {
                repository.response.hasData = false;
            }
        } else {
            repository.response.hasData = false;
        }
        repository.resultLiveData.postValue(repository.response);
    }
}
