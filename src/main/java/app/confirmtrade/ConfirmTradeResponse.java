package app.confirmtrade;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Status and result come under "description" and per-order messages under "data". The callback
 * builds a "Fail" description with an "Internal Error" message when no body arrives.
 */
public class ConfirmTradeResponse {

    @SerializedName(value = "description")
    public ConfirmTradeDescription description;

    public static class ConfirmTradeDescription {

        @SerializedName(value = "status")
        public String status;

        @SerializedName(value = "result")
        public String result;
    }


    public static class ConfirmTradeItem {
        @SerializedName(value = "Message")
        public String message;
    }

    @SerializedName(value = "data")
    public ArrayList<ConfirmTradeItem> data;
}
