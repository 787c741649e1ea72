/*
 * Gson model of a settings reply: the status under "description", untyped "data", and success and
 * message, which PasswordChangeCallback sets after parsing.
 */
package app.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SettingsResponse {

    @SerializedName(value = "data")
    public ArrayList<Object> data;

    public boolean success;

    @SerializedName(value = "description")
    public SettingsDescription description;

    public static class SettingsDescription {

        @SerializedName(value = "status")
        public String status;
    }

    public String message;
}
