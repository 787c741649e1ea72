/*
 * Retrofit callback that publishes the rows of a 200 reply with a body to the repository's
 * LiveData. postValue lets it run from any thread, and a body without data posts null. Other
 * replies and failures post nothing, so observers keep the last list.
 */
package app.profitloss;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitLossCallback implements Callback<ProfitLossResponse> {
    public final ProfitLossRepository repository;

    public ProfitLossCallback(ProfitLossRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<ProfitLossResponse> call, Response<ProfitLossResponse> response) {
        if (response.code() == 200 && response.body() != null) {
                repository.profitLossLiveData.postValue(response.body().data);
        }
        Log.e("FALALA", "SUCCESS");
    }

    @Override
    public void onFailure(Call<ProfitLossResponse> call, Throwable t) {
        Log.e("FALALA", "FAILURE");
    }
}
