package app.ixlaro;

import j.e0;

public class TopLosersCallback implements j.f_2<TopGainersResponse> {

    public final IxlaRoRepository repository;

    public TopLosersCallback(IxlaRoRepository repository) {
        this.repository = repository;
    }

    /**
     * Re-sends the stored response flagged false, so its data still holds the rows from the last
     * success.
     */
    @Override
    public void a(j.d_2<TopGainersResponse> call, Throwable t) {
        repository.response.hasData = false;
        repository.resultLiveData.h(repository.response);
    }

    @Override
    public void b(j.d_2<TopGainersResponse> call, e0<TopGainersResponse> response) {
        // Gainers, losers and volume callbacks overwrite the same repository.response, so
        // whichever finishes last is what observers see.
        if (response.a.e == 200) {
            if (response.b != null) {
                repository.response = response.b;
                if (repository.response.data.size() != 0) {
                    repository.response.hasData = true;
                } else {
                    repository.response.hasData = false;
                }
            } else {
                repository.response.hasData = false;
            }
        } else {
            repository.response.hasData = false;
        }
        repository.resultLiveData.h(repository.response);
    }
}
