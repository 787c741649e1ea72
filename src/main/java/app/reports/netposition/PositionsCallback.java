/*
 * Retrofit callback that posts a net-positions reply to positionsLiveData only when the code is
 * 200 and a body exists. Other replies and failures post nothing, so observers keep the previous
 * list.
 */
package app.reports.netposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositionsCallback implements Callback<NetPositionsResponse> {
    public final NetPositionsRepository repository;

    public PositionsCallback(final NetPositionsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(final Call<NetPositionsResponse> call, final Throwable t) {

    }

    @Override
    public void onResponse(Call<NetPositionsResponse> call, Response<NetPositionsResponse> response) {
        if (response.code() == 200 && response.body() != null) {
            repository.positionsLiveData.postValue(response.body());
        }
    }
}
