/*
 * Gson wrapper whose "data" list holds the rows that ProfitLossCallback publishes.
 */
package app.profitloss;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfitLossResponse {
    @SerializedName("data")
    public ArrayList<ProfitLossItem> data;

}
