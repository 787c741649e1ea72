package app.reports;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsCallback implements Callback<ReportsResponse> {
    public final ReportsRepository repository;

    public ReportsCallback(ReportsRepository repository) {
        this.repository = repository;
    }

    @Override

    public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {
        if (response.code() == 200 && response.body() != null) {
            ReportsResponse item = response.body();

            // data must be non-null here. Only a non-empty list is published, flagged as success;
            // empty or failed replies publish nothing.
            if (item.data.size() != 0) {
                item.success = true;
                repository.reportsLiveData.postValue(item);
            } else {
                new ReportsResponse().success = false;
            }

        } else {
            new ReportsResponse().success = false;
        }
    }

    @Override
    public void onFailure(Call<ReportsResponse> call, Throwable t) {
        new ReportsResponse().success = false;
    }
}
