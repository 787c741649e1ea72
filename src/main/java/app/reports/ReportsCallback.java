package app.reports;

import j.e0;
import j.f_2;

public class ReportsCallback implements f_2<ReportsResponse> {
    public final ReportsRepository repository;

    public ReportsCallback(ReportsRepository repository) {
        this.repository = repository;
    }

    @Override

    public void b(j.d_2<ReportsResponse> call, e0<ReportsResponse> response) {
        if (response.a.e == 200 && response.b != null) {
            ReportsResponse item = response.b;

            // data must be non-null here. Only a non-empty list is published, flagged as success;
            // empty or failed replies publish nothing.
            if (item.data.size() != 0) {
                item.success = true;
                repository.reportsLiveData.h(item);
            } else {
                new ReportsResponse().success = false;
            }

        } else {
            new ReportsResponse().success = false;
        }
    }

    @Override
    public void a(j.d_2<ReportsResponse> call, Throwable t) {
        new ReportsResponse().success = false;
    }
}
