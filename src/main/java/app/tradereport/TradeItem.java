/*
 * Gson model for one row of the trade report. Every field, including quantity and prices, is kept
 * as a string under the JSON key named in its annotation, for example "Orderno" for orderNo and
 * "Exch" for exchange.
 */
package app.tradereport;

import com.google.gson.annotations.SerializedName;

public class TradeItem {

    @SerializedName(value = "Orderno")
    public String orderNo;

    @SerializedName(value = "Symbol")
    public String symbol;

    @SerializedName(value = "BuySell")
    public String buySell;

    @SerializedName(value = "Qty")
    public String quantity;

    @SerializedName(value = "OrdPrice")
    public String orderPrice;

    @SerializedName(value = "Price")
    public String price;

    @SerializedName(value = "Validity")
    public String validity;

    @SerializedName(value = "CreateOn")
    public String createdOn;

    @SerializedName(value = "status")
    public String status;

    @SerializedName(value = "Exch")
    public String exchange;
}
