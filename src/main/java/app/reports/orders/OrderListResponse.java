/*
 * Gson model of the order list reply, whose "data" array becomes OrderItem objects.
 */
package app.reports.orders;

import com.google.gson.annotations.SerializedName;

import com.app.marketspin.reports.orderreport.OrderItem;

import java.util.ArrayList;

public class OrderListResponse {
    @SerializedName("data") public ArrayList<OrderItem> data;
}
