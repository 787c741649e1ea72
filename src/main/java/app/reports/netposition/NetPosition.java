/*
 * Gson row of the net-positions reply, with all values kept as strings. netQty must hold an
 * integer, because the adapter and the square-off flow parse it and use its sign and size.
 * validity is compared with "CNF".
 */
package app.reports.netposition;

import com.google.gson.annotations.SerializedName;

public class NetPosition {

    @SerializedName("exch")
    public String exchange;

    @SerializedName("symbol")
    public String symbol;

    @SerializedName("p_l")
    public String profitLoss;

    @SerializedName("mtm")
    public String mtm;

    @SerializedName("sellprice")
    public String sellPrice;

    @SerializedName("buyprice")
    public String buyPrice;

    @SerializedName("netqty")
    public String netQty;

    @SerializedName("BQty")
    public String buyQty;

    @SerializedName("SQty")
    public String sellQty;

    @SerializedName("stringvalidity")
    public String validity;

}
