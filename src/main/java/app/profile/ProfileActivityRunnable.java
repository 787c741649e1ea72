package app.profile;

import com.app.marketspin.profile.ProfileActivity;

import app.trade.data.Refreshable;

/**
 * Refresh hook that makes the profile screen show its session-expired state on itself.
 */
public final class ProfileActivityRunnable implements Refreshable {

    public final ProfileActivity profileActivity;

    public ProfileActivityRunnable(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public final void refresh() {
        profileActivity.showSessionExpired(profileActivity);
    }
}
