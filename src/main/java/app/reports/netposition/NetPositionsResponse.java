package app.reports.netposition;

import java.util.ArrayList;

/**
 * One reply type serves both the positions list and the top-panel summary, which are read by
 * separate callbacks.
 */
public class NetPositionsResponse {
    @d.d.b.b0.b("data")
    public ArrayList<NetPosition> positions;

    @d.d.b.b0.b("TopPanel")
    public ArrayList<NetPositionsSummary> topPanel;

    public static class NetPositionsSummary {

        @d.d.b.b0.b("netmtm")
        public String netMtm;

        @d.d.b.b0.b("realisedpl")
        public String realisedPl;

        @d.d.b.b0.b("unrealisedpl")
        public String unrealisedPl;
    }

}
