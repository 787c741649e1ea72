/*
 * Works like PositionsCallback but feeds summaryLiveData, so the top-panel totals refresh from the
 * same reply type. Non-200 replies, empty bodies and failures post nothing and leave the last
 * summary in place.
 */
package app.reports.netposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PositionsSummaryCallback implements Callback<NetPositionsResponse> {
    public final NetPositionsRepository repository;

    public PositionsSummaryCallback(final NetPositionsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(final Call<NetPositionsResponse> call, final Throwable t) {

    }

    @Override
    public void onResponse(Call<NetPositionsResponse> call, Response<NetPositionsResponse> response) {
        if (response.code() == 200 && response.body() != null) {
            repository.summaryLiveData.postValue(response.body());
        }
    }
}
