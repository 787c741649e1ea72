/*
 * Gson row of a profit-and-loss reply. Each JSON key is matched by exact, case-sensitive name.
 * Every value, quantities and prices included, stays the string as sent, so any arithmetic must
 * parse it first.
 */
package app.profitloss;

import com.google.gson.annotations.SerializedName;

public class ProfitLossItem {

    @SerializedName("Exch")
    public String exchange;

    @SerializedName("Symbol")
    public String symbol;

    /**
     * The keys here are "Bqty" and "Sqty", unlike the "BQty" and "SQty" of NetPosition.
     */
    @SerializedName("Bqty")
    public String buyQty;
    @SerializedName("Sqty")
    public String sellQty;
    @SerializedName("BuyPrice")
    public String buyPrice;
    @SerializedName("SellPrice")
    public String sellPrice;

    @SerializedName("Net")
    public String net;

    @SerializedName("Cmp")
    public String currentPrice;
    @SerializedName("RealisedPL")
    public String realisedPl;
    @SerializedName("UnrealisedPL")
    public String unrealisedPl;

    @SerializedName("Brokerage")
    public String brokerage;
    @SerializedName("NetMTMPL")
    public String netMtmPl;

    @SerializedName("Time")
    public String time;

    @SerializedName("Validity")
    public String validity;

    @SerializedName("Lotsize")
    public String lotSize;

}
