/*
 * Maps a trade-report reply to a TradeReportResponse, sets its success flag and posts it on the
 * repository LiveData. Only a 200 reply with a body whose data list has entries counts as success.
 * A missing body, any other code or a network failure posts a new response with success false and
 * data null.
 */
package app.tradereport;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

public class TradeReportCallback implements Callback<TradeReportResponse> {

    public final TradeReportRepository repository;

    public TradeReportCallback(TradeReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<TradeReportResponse> call, retrofit2.Response<TradeReportResponse> response) {

        if (response.raw().code() == 200) {

            TradeReportResponse reportObject = response.body();

            if (reportObject != null) {

                // An empty or missing list also counts as failure, so an observer cannot tell "no
                // trades" from an error.
                if (reportObject.data != null && reportObject.data.size() != 0) {
                    reportObject.success = true;
                } else {
                    reportObject.success = false;
                }

                // The server's own object is posted, so its data can still be read when success is
                // false because the list is empty.
                repository.liveData.setValue(reportObject);
            } else {
                reportObject = new TradeReportResponse();
                reportObject.success = false;
                repository.liveData.setValue(reportObject);
            }

        } else {
            // Observers must check success before reading data, which is null in every built
            // failure response.
            TradeReportResponse reportObject = new TradeReportResponse();
            reportObject.success = false;
            repository.liveData.setValue(reportObject);
        }
    }

    @Override
    public void onFailure(Call<TradeReportResponse> call, Throwable t) {

        Log.e("FALALA", "Failure");

        TradeReportResponse reportObject = new TradeReportResponse();
        reportObject.success = false;
        repository.liveData.setValue(reportObject);
    }
}
