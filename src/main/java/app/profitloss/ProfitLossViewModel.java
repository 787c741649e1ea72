/*
 * ViewModel that starts profit-and-loss requests and hands back the repository's LiveData.
 */
package app.profitloss;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.app.marketspin.utils.SharedPrefs;

import app.util.views.ViewHelpers;

import java.util.ArrayList;

public class ProfitLossViewModel extends AndroidViewModel {

    public ProfitLossRepository repository;

    public ProfitLossViewModel(Application application) {
        super(application);
        repository = new ProfitLossRepository(application);
    }

    /**
     * Sends the token as a Bearer header, along with the stored client code and both dates as
     * given. The call runs asynchronously. The returned LiveData is the same object on every call,
     * and it still holds the previous result until the reply arrives.
     */
    public LiveData<ArrayList<ProfitLossItem>> loadProfitLoss(String token, String date1, String date2) {

        final String authHeader = ViewHelpers.concatStrings("Bearer ", token);
        final String clientCode = SharedPrefs.getString2(repository.context, "com.app.dtsv4.prefs.client.code");

        repository.apiService.getProfitLoss(authHeader, clientCode, date1, date2)
                .enqueue(new ProfitLossCallback(repository));

        return repository.profitLossLiveData;
    }

}
