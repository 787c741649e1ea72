/*
 * Refreshable whose refresh asks its EditProfileActivity to show the session-expired state,
 * passing that same activity as the argument.
 */
package app.profile;

import com.app.marketspin.profile.EditProfileActivity;

import app.trade.data.Refreshable;

public final class EditProfileActivityRunnable implements Refreshable {

    public final EditProfileActivity editProfileActivity;

    public EditProfileActivityRunnable(EditProfileActivity editProfileActivity) {
        this.editProfileActivity = editProfileActivity;
    }

    @Override
    public final void refresh() {
        editProfileActivity.showSessionExpired(editProfileActivity);
    }
}
