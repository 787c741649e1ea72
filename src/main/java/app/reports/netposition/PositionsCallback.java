package app.reports.netposition;

import j.e0;

public class PositionsCallback implements j.f_2<NetPositionsResponse> {
    public final NetPositionsRepository repository;

    public PositionsCallback(final NetPositionsRepository repository) {
        this.repository = repository;
    }

    /**
     * Failures are ignored, so observers keep the previous positions and get no error signal.
     */
    @Override
    public void a(final j.d_2<NetPositionsResponse> call, final Throwable t) {

    }

    @Override
    public void b(j.d_2<NetPositionsResponse> call, e0<NetPositionsResponse> response) {
        // Only a 200 reply with a non-null payload is published.
        if (response.a.e == 200 && response.b != null) {
            repository.positionsLiveData.h(response.b);
        }
    }
}
