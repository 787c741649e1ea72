/*
 * Follows the same steps as the gainers callback and posts to the same resultLiveData, so gainers,
 * losers and volume results all reach whichever observers watch that one LiveData.
 */
package app.ixlaro;

import retrofit2.Response;

public class TopLosersCallback implements retrofit2.Callback<TopGainersResponse> {

    public final IxlaRoRepository repository;

    public TopLosersCallback(IxlaRoRepository repository) {
        this.repository = repository;
    }

    /**
     * Reuses the repository's current response rather than a new one, so the flag change also
     * shows on the last delivered body.
     */
    @Override
    public void onFailure(retrofit2.Call<TopGainersResponse> call, Throwable t) {
        repository.response.hasData = false;
        repository.resultLiveData.postValue(repository.response);
    }

    @Override
    public void onResponse(retrofit2.Call<TopGainersResponse> call, Response<TopGainersResponse> response) {
        // Status 200 alone is not enough; the body must be non-null and hold at least one item for
        // hasData to be true.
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
