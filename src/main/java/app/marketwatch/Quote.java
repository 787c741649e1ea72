package app.marketwatch;

/**
 * One market-watch row as received. Every value, prices and quantities included, stays a String
 * and is not parsed here.
 */
public class Quote {
    @d.d.b.b0.b("symbol")
    public String symbol;

    @d.d.b.b0.b("bid")
    public String bid;

    @d.d.b.b0.b("bidqty")
    public String bidQty;

    @d.d.b.b0.b("ask")
    public String ask;

    @d.d.b.b0.b("askqty")
    public String askQty;

    /**
     * Lower-case ltp and change here, unlike the capitalised Ltp and Change keys in
     * TopGainersItem.
     */
    @d.d.b.b0.b("ltp")
    public String ltp;

    @d.d.b.b0.b("open")
    public String open;

    @d.d.b.b0.b("close")
    public String close;

    @d.d.b.b0.b("high")
    public String high;

    @d.d.b.b0.b("low")
    public String low;

    @d.d.b.b0.b("vol")
    public String vol;

    @d.d.b.b0.b("oi")
    public String oi;

    @d.d.b.b0.b("change")
    public String change;

    @d.d.b.b0.b("netchange")
    public String netChange;

    @d.d.b.b0.b("lotsize")
    public String lotSize;

    @d.d.b.b0.b("ltt")
    public String ltt;

    @d.d.b.b0.b("lut")
    public String lut;

    @d.d.b.b0.b("expiry")
    public String expiry;

    @d.d.b.b0.b("exchange")
    public String exchange;

    public String getAsk() {
        return ask;
    }

    public String getAskQty() {
        return askQty;
    }

    public String getBid() {
        return bid;
    }

    public String getBidQty() {
        return bidQty;
    }

    public String getChange() {
        return change;
    }

    public String getClose() {
        return close;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getHigh() {
        return high;
    }

    public String getLotSize() {
        return lotSize;
    }

    public String getLow() {
        return low;
    }

    public String getLtp() {
        return ltp;
    }

    public String getLtt() {
        return ltt;
    }

    public String getNetChange() {
        return netChange;
    }

    public String getOi() {
        return oi;
    }

    public String getOpen() {
        return open;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Reads vol: the getter's name differs from both the field and the JSON key.
     */
    public String getVolume() {
        return vol;
    }

}
