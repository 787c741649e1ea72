package app.reports.orders;

import com.app.marketspin.reports.orderreport.OrderItem;

import java.util.ArrayList;

/**
 * The list under "data" is handed to repository.orders unchanged.
 */
public class OrderListResponse {
    @d.d.b.b0.b("data") public ArrayList<OrderItem> data;
}
