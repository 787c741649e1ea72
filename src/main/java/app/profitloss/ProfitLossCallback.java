package app.profitloss;

import android.util.Log;

import j.e0;

public class ProfitLossCallback implements j.f_2<ProfitLossResponse> {
    public final ProfitLossRepository repository;

    public ProfitLossCallback(ProfitLossRepository repository) {
        this.repository = repository;
    }

    @Override
    public void b(j.d_2<ProfitLossResponse> call, e0<ProfitLossResponse> response) {
        // Only a 200 reply with a non-null payload updates the live data. Other codes and failures
        // leave its last value in place.
        if (response.a.e == 200 && response.b != null) {
                repository.profitLossLiveData.h(response.b.data);
        }
        Log.e("FALALA", "SUCCESS");
    }

    @Override
    public void a(j.d_2<ProfitLossResponse> call, Throwable t) {
        Log.e("FALALA", "FAILURE");
    }
}
