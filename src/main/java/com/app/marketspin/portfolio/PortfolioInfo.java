/*
 * Holds one portfolio holding as Gson maps it from the JSON keys, with every value kept as a
 * string. Three data binding adapters format a TextView from those strings.
 */
package com.app.marketspin.portfolio;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;

public class PortfolioInfo {

    @SerializedName("symbol")
    public String symbol;
    @SerializedName("validity")
    public String validity;
    @SerializedName("holdqty")
    public String quantity;
    @SerializedName("holdprice")
    public String avgPrice;
    @SerializedName("lastprice")
    public String lastPrice;
    @SerializedName("exchange")
    public String exchange;
    @SerializedName("buysell")
    public String buySell;
    @SerializedName("profitloss")
    public String profitLoss;

    @Keep
    @BindingAdapter("showSymbolExchange")
    public static void showSymbolExchange(TextView textView, String exchange) {
        if (exchange != null) {
            // An exchange of NSE shows as " - NSE"; a null exchange leaves the view's text
            // unchanged.
            String data = " - " + exchange;
            textView.setText(data);
        }
    }

    @Keep
    @BindingAdapter("showProfitLoss")
    public static void showProfitLoss(TextView textView, String profitLoss) {
        if (profitLoss != null) {
            // A value that is not a number makes parseDouble throw. Zero counts as profit, so "0"
            // shows "Profit : " and "-2.5" shows "Loss : ".
            double value = Double.parseDouble(profitLoss);
            if (value > 0) {
                textView.setText("Profit : ");
            } else if (value < 0) {
                textView.setText("Loss : ");
            } else {
                textView.setText("Profit : ");
            }
        }
    }

    @Keep
    @BindingAdapter("showProfitLossColor")
    public static void showProfitLossColor(TextView textView, String profitLoss) {
        if (profitLoss != null) {
            double value = Double.parseDouble(profitLoss);
            if (value > 0) {
                textView.setTextColor(Color.GREEN);
            } else if (value < 0) {
                textView.setTextColor(Color.RED);
            } else {
                // Zero gets gray, so the colour alone tells break-even apart even though the label
                // says profit.
                textView.setTextColor(Color.GRAY);
            }
        }
    }

}
