package app.reports;

import c.n.r;

/**
 * Keeps one repository for the model's lifetime and needs no Application.
 */
public class ReportsViewModel extends r {

    public ReportsRepository repository;

    public ReportsViewModel() {
        repository = new ReportsRepository();
    }

}
