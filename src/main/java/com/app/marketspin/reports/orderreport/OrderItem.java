/*
 * Gson model for one order row, Serializable so it can travel between screens as an intent extra.
 * The static helpers are marked @Keep so code shrinking leaves them in place. They write the side,
 * order number and quantity into TextViews with fixed formatting.
 */
package com.app.marketspin.reports.orderreport;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderItem implements Serializable {

    @SerializedName("Exch")
    public String exchange;

    @SerializedName("Symbol")
    public String symbol;

    @SerializedName("Productype")
    public String productType;

    @SerializedName("Validity")
    public String validity;

    /**
     * Mapped from "OrdPrice", not "Price". The modify screen prefills its price input from this
     * field.
     */
    @SerializedName("OrdPrice")
    public String avgPrice;

    @SerializedName("OrdStatus")
    public String orderStatus;

    @SerializedName("Price")
    public String price;

    @SerializedName("Qty")
    public String quantity;

    @SerializedName("BuySell")
    public String buySell;

    @SerializedName("CreateOn")
    public String createdOn;

    @SerializedName("Orderno")
    public String orderNo;

    @Keep
    public static void setBuySellO(TextView textView, String value) {
        // Any non-null value other than "Buy" (ignoring case) is shown as a red "Sell". A null
        // value empties the view.
        if (value != null) {
            if (value.equalsIgnoreCase("Buy")) {
                textView.setText("Buy");
                textView.setTextColor(Color.GREEN);
            } else {
                textView.setText("Sell");
                textView.setTextColor(Color.RED);
            }
        } else {
            textView.setText("");
        }
    }

    @Keep
    public static void setOrderNoO(TextView textView,String value) {
        // Plain concatenation, so a null value shows as "#null".
        textView.setText("#" + value);
    }

    @Keep
    public static void setQtyO(TextView textView, String value) {
        // For example, "25" is shown as "25 qty.".
        textView.setText(value + " qty.");
    }

}
