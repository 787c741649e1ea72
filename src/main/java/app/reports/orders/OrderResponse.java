package app.reports.orders;

import java.util.ArrayList;

/**
 * success and message are set by OrderActionCallback and OrderSubmitCallback once a response
 * arrives.
 */
public class OrderResponse {
    public boolean success;
    public String message;
    public static class ResponseDescription {
        @d.d.b.b0.b("status")
        public String status;
    }

    public static class ResponseItem {
        @d.d.b.b0.b("Message")
        public String message;
    }
    @d.d.b.b0.b("description")
    public ResponseDescription description;

    @d.d.b.b0.b("data")
    public ArrayList<ResponseItem> data;
}
