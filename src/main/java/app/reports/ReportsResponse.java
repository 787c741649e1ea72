/*
 * Gson model of a reports reply: a "data" list of rows holding turnover, MTM loss-limit,
 * margin-type and cash-margin strings.
 */
package app.reports;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportsResponse {
    @SerializedName("data")
    public ArrayList<ReportRow> data;

    /**
     * ReportsCallback sets this to true only for a non-empty list. A freshly built response keeps
     * it false and its data null.
     */
    public boolean success;

    public static class ReportRow {
        @SerializedName("turnover")
        private String turnover;

        @SerializedName("MTMlosslimit")
        private String mtmLossLimit;

        @SerializedName("margintype")
        private String marginType;

        @SerializedName("cashmrgn")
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
