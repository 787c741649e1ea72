package app.ixlaro;

public class TopGainersItem {

    @d.d.b.b0.b("symbol")
    public String symbol;

    /**
     * Key case matters as written: Ltp and Change are capitalised, symbol and volume are not.
     */
    @d.d.b.b0.b("Ltp")
    public String ltp;

    @d.d.b.b0.b("Change")
    public String change;

    @d.d.b.b0.b("volume")
    public String volume;

}
