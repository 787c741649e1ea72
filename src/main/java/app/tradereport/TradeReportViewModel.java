/*
 * Requests the trades between two dates for the client code saved in preferences, sending a
 * "Bearer " token built from the given access token. It returns the repository's LiveData, which
 * TradeReportCallback fills.
 */
package app.tradereport;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.views.ViewHelpers;

import com.app.marketspin.utils.SharedPrefs;

import retrofit2.Call;

public class TradeReportViewModel extends AndroidViewModel {

    public TradeReportRepository repository;

    public TradeReportViewModel(@NonNull Application application) {
        super(application);
        // The repository gets the Application rather than an Activity as its context, so the
        // stored context does not hold a screen.
        repository = new TradeReportRepository(application);
    }

    public LiveData<TradeReportResponse> fetchTrades(String accessToken, String from, String to) {

        // Repeated calls return the same LiveData, so each new result replaces the previous one
        // for every observer.
        final MutableLiveData<TradeReportResponse> liveData = repository.liveData;

        Call<TradeReportResponse> call = repository.api.getTrades(ViewHelpers.concatStrings("Bearer ", accessToken),
                SharedPrefs.getString2(repository.context,"com.app.dtsv4.prefs.client.code"), from, to);


        call.enqueue(new TradeReportCallback(repository));

        return liveData;
    }
}
