/*
 * Gson model for a profile reply: a "data" list whose entries carry an expiry string, and a
 * "description" object carrying a status string. Gson fills the private fields by reflection, and
 * the getters return them as parsed, null when a key is absent.
 */
package app.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileResponse {

    @SerializedName("data")
    private ArrayList<ProfileData> data;

    public ArrayList<ProfileData> getData() {
        return data;
    }

    @SerializedName("description")
    private ProfileStatus description;

    public ProfileStatus getDescription() {
        return description;
    }

    public static class ProfileData {

        @SerializedName("expiry")
        private String expiry;

        public String getExpiry() {
            return expiry;
        }
    }

    public static class ProfileStatus {
        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }
    }

}
