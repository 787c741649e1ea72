package app.portfolio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.utils.SharedPrefs;

public class PortfolioViewModel extends AndroidViewModel {

    public PortfolioRepository repository;

    public PortfolioViewModel(@NonNull Application application) {
        super(application);

        repository = new PortfolioRepository(application);
    }

    /**
     * Each call starts a new request and returns a new LiveData, so callers must observe the
     * returned instance.
     */
    public LiveData<PortfolioResponse> fetchPortfolio(@NonNull String token) {
        MutableLiveData<PortfolioResponse> liveData = new MutableLiveData<>();
        // The token gets a "Bearer " prefix. The client code comes from shared preferences.
        repository.api.getPortfolio("Bearer " + token,
                SharedPrefs.getString(repository.context, "com.app.dtsv4.prefs.client.code"))
                .enqueue(new PortfolioCallback(repository, liveData));
        return liveData;
    }
}
