package app.portfolio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.utils.SharedPrefs;

public class PortfolioViewModel extends AndroidViewModel {

    public PortfolioRepository repository;

    public MutableLiveData<PortfolioResponse> liveData = new MutableLiveData<>();

    public PortfolioViewModel(@NonNull Application application) {
        super(application);

        repository = new PortfolioRepository(application);
    }

    /**
     * Each call starts a new request and returns the same LiveData, so the observer added once
     * also receives a refresh's result.
     */
    public LiveData<PortfolioResponse> fetchPortfolio(@NonNull String token) {
        // The token gets a "Bearer " prefix. The client code comes from shared preferences.
        repository.api.getPortfolio("Bearer " + token,
                SharedPrefs.getString2(repository.context, "com.app.dtsv4.prefs.client.code"))
                .enqueue(new PortfolioCallback(repository, liveData));
        return liveData;
    }
}
