/*
 * Gson model of the net-positions reply. It holds the per-symbol "data" list and the "TopPanel"
 * list of net MTM, realised and unrealised P&L strings. Both view-model loads parse into this
 * type.
 */
package app.reports.netposition;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NetPositionsResponse {
    @SerializedName("data")
    public ArrayList<NetPosition> positions;

    @SerializedName("TopPanel")
    public ArrayList<NetPositionsSummary> topPanel;

    public static class NetPositionsSummary {

        @SerializedName("netmtm")
        public String netMtm;

        @SerializedName("realisedpl")
        public String realisedPl;

        @SerializedName("unrealisedpl")
        public String unrealisedPl;
    }

}
