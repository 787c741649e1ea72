package app.ixlaro;

import j.e0;

public class TopGainersCallback implements j.f_2<TopGainersResponse> {

    public final IxlaRoRepository repository;

    public TopGainersCallback(IxlaRoRepository repository) {
        this.repository = repository;
    }

    /**
     * Re-sends the stored response with hasData false, so its data still holds the previous rows.
     */
    @Override
    public void a(j.d_2<TopGainersResponse> call, Throwable t) {
        repository.response.hasData = false;
        repository.resultLiveData.h(repository.response);
    }

    @Override
    public void b(j.d_2<TopGainersResponse> call, e0<TopGainersResponse> response) {
        // Only status 200 with a body counts. A body must carry non-null data, or size() throws.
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
