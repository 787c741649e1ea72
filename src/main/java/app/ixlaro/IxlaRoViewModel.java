/*
 * View model that builds one IxlaRoRepository from the application at construction and exposes it
 * through a public field.
 */
package app.ixlaro;

import android.app.Application;

public class IxlaRoViewModel extends androidx.lifecycle.AndroidViewModel {

    public IxlaRoRepository repository;

    public IxlaRoViewModel(Application application) {
        super(application);
        repository = new IxlaRoRepository(application);
    }
}
