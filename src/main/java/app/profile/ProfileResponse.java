package app.profile;

import java.util.ArrayList;

/**
 * Nothing here assigns these fields, so anything not filled in stays null. Callers must check data
 * and description.
 */
public class ProfileResponse {

    @d.d.b.b0.b("data")
    private ArrayList<ProfileData> data;

    public ArrayList<ProfileData> getData() {
        return data;
    }

    @d.d.b.b0.b("description")
    private ProfileStatus description;

    public ProfileStatus getDescription() {
        return description;
    }

    public static class ProfileData {

        @d.d.b.b0.b("expiry")
        private String expiry;

        public String getExpiry() {
            return expiry;
        }
    }

    public static class ProfileStatus {
        @d.d.b.b0.b("status")
        private String status;

        public String getStatus() {
            return status;
        }
    }

}
