/*
 * Retrofit callback that turns every reports reply or failure into one ReportsResponse posted to
 * the repository. Observers therefore receive an object on each path and need only check its
 * success flag.
 */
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
        // For example, a 200 reply whose data holds two rows is posted itself, with success set. A
        // 200 reply with an empty data list posts a fresh response whose data is null.
        if (response.code() == 200 && response.body() != null) {
            ReportsResponse item = response.body();

            // A non-empty list is published flagged as success; missing, empty or failed replies
            // publish a response whose success is false.
            if (item.data != null && item.data.size() != 0) {
                item.success = true;
                repository.reportsLiveData.postValue(item);
            } else {
                repository.reportsLiveData.postValue(new ReportsResponse());
            }

        } else {
            repository.reportsLiveData.postValue(new ReportsResponse());
        }
    }

    @Override
    public void onFailure(Call<ReportsResponse> call, Throwable t) {
        repository.reportsLiveData.postValue(new ReportsResponse());
    }
}
