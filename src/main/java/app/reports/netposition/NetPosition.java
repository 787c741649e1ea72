package app.reports.netposition;

/**
 * netQty must be an integer string. The adapter and the square-off flow parse it and throw on
 * anything else.
 */
public class NetPosition {

    @d.d.b.b0.b("exch")
    public String exchange;

    @d.d.b.b0.b("symbol")
    public String symbol;

    @d.d.b.b0.b("p_l")
    public String profitLoss;

    @d.d.b.b0.b("mtm")
    public String mtm;

    @d.d.b.b0.b("sellprice")
    public String sellPrice;

    @d.d.b.b0.b("buyprice")
    public String buyPrice;

    @d.d.b.b0.b("netqty")
    public String netQty;

    @d.d.b.b0.b("BQty")
    public String buyQty;

    @d.d.b.b0.b("SQty")
    public String sellQty;

    @d.d.b.b0.b("stringvalidity")
    public String validity;

}
