/*
 * Gson model of the trade report: the rows under "data" and a success flag that
 * TradeReportCallback sets.
 */
package app.tradereport;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TradeReportResponse {

    @SerializedName(value = "data")
    public ArrayList<TradeItem> data;
    public boolean success;
}
