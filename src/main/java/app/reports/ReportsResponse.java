package app.reports;

import java.util.ArrayList;

public class ReportsResponse {
    @d.d.b.b0.b("data")
    public ArrayList<ReportRow> data;

    /**
     * success carries no annotation. ReportsCallback sets it to true only when data holds at least
     * one row.
     */
    public boolean success;

    public static class ReportRow {
        @d.d.b.b0.b("turnover")
        private String turnover;

        @d.d.b.b0.b("MTMlosslimit")
        private String mtmLossLimit;

        @d.d.b.b0.b("margintype")
        private String marginType;

        @d.d.b.b0.b("cashmrgn")
        private String cashMargin;

        public String getCashMargin() {
            return cashMargin;
        }

        public String getMtmLossLimit() {
            return mtmLossLimit;
        }

        public String getMarginType() {
            return marginType;
        }

        public String getTurnover() {
            return turnover;
        }

    }
}
