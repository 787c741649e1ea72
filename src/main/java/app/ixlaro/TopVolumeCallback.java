/*
 * Retrofit callback for volume results; it sets hasData on the repository's shared response and
 * posts it to the resultLiveData that the gainers and losers callbacks also use.
 */
package app.ixlaro;

import retrofit2.Response;

public class TopVolumeCallback implements retrofit2.Callback<TopGainersResponse> {

    public final IxlaRoRepository repository;

    public TopVolumeCallback(IxlaRoRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(retrofit2.Call<TopGainersResponse> call, Throwable t) {
        repository.response.hasData = false;
        repository.resultLiveData.postValue(repository.response);
    }

    @Override
    public void onResponse(retrofit2.Call<TopGainersResponse> call, Response<TopGainersResponse> response) {
        // Example: a 200 with three items posts that body flagged true; a 200 with an empty list,
        // a null body or a 500 each post with the flag false.
        if (response.raw().code() == 200) {
            if (response.body() != null) {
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
