/*
 * ViewModel that creates its own SettingsRepository, so the repository lives exactly as long as
 * the ViewModel.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

public class SettingsViewModel extends ViewModel {

    public SettingsRepository repository;

    public SettingsViewModel() {
        repository = new SettingsRepository();
    }
}
