package app.ixlaro;

import j.e0;

public class TopVolumeCallback implements j.f_2<TopGainersResponse> {

    public final IxlaRoRepository repository;

    public TopVolumeCallback(IxlaRoRepository repository) {
        this.repository = repository;
    }

    /**
     * On failure the earlier response goes out again with hasData false, and its old data list is
     * kept.
     */
    @Override
    public void a(j.d_2<TopGainersResponse> call, Throwable t) {
        repository.response.hasData = false;
        repository.resultLiveData.h(repository.response);
    }

    @Override
    public void b(j.d_2<TopGainersResponse> call, e0<TopGainersResponse> response) {
        // Any status other than 200 publishes hasData false. A non-null body needs non-null data,
        // or size() throws.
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
