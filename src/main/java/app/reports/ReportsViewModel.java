/*
 * Plain ViewModel that creates one ReportsRepository and keeps it for its lifetime.
 */
package app.reports;

import androidx.lifecycle.ViewModel;

public class ReportsViewModel extends ViewModel {

    public ReportsRepository repository;

    public ReportsViewModel() {
        repository = new ReportsRepository();
    }

}
