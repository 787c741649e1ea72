/*
 * Reply to an order action. Gson fills description.status and each data entry's "Message". The
 * callbacks set success before posting, and set message when they build the reply themselves.
 */
package app.reports.orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderResponse {
    public boolean success;
    public String message;
    public static class ResponseDescription {
        @SerializedName("status")
        public String status;
    }

    public static class ResponseItem {
        @SerializedName("Message")
        public String message;
    }
    @SerializedName("description")
    public ResponseDescription description;

    @SerializedName("data")
    public ArrayList<ResponseItem> data;
}
