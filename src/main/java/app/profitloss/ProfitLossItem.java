package app.profitloss;

/**
 * Every figure, prices and quantities included, is a String. Any arithmetic must parse it and cope
 * with null or non-numeric text.
 */
public class ProfitLossItem {

    @d.d.b.b0.b("Exch")
    public String exchange;

    @d.d.b.b0.b("Symbol")
    public String symbol;

    @d.d.b.b0.b("Bqty")
    public String buyQty;
    @d.d.b.b0.b("Sqty")
    public String sellQty;
    @d.d.b.b0.b("BuyPrice")
    public String buyPrice;
    @d.d.b.b0.b("SellPrice")
    public String sellPrice;

    @d.d.b.b0.b("Net")
    public String net;

    @d.d.b.b0.b("Cmp")
    public String currentPrice;
    @d.d.b.b0.b("RealisedPL")
    public String realisedPl;
    @d.d.b.b0.b("UnrealisedPL")
    public String unrealisedPl;

    @d.d.b.b0.b("Brokerage")
    public String brokerage;
    @d.d.b.b0.b("NetMTMPL")
    public String netMtmPl;

    @d.d.b.b0.b("Time")
    public String time;

    @d.d.b.b0.b("Validity")
    public String validity;

    @d.d.b.b0.b("Lotsize")
    public String lotSize;

}
