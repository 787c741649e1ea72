/*
 * Gson model of one market watch quote: each field is filled from the JSON key named in its
 * annotation and read back through a plain getter. Every value is kept as a String, so prices and
 * quantities arrive as text and any arithmetic is left to callers.
 */
package app.marketwatch;

public class Quote {
    @com.google.gson.annotations.SerializedName("symbol")
    public String symbol;

    @com.google.gson.annotations.SerializedName("bid")
    public String bid;

    /**
     * The JSON key is all lowercase; the annotation maps it onto the camel-case field, as with
     * askqty, netchange and lotsize.
     */
    @com.google.gson.annotations.SerializedName("bidqty")
    public String bidQty;

    @com.google.gson.annotations.SerializedName("ask")
    public String ask;

    @com.google.gson.annotations.SerializedName("askqty")
    public String askQty;

    @com.google.gson.annotations.SerializedName("ltp")
    public String ltp;

    @com.google.gson.annotations.SerializedName("open")
    public String open;

    @com.google.gson.annotations.SerializedName("close")
    public String close;

    @com.google.gson.annotations.SerializedName("high")
    public String high;

    @com.google.gson.annotations.SerializedName("low")
    public String low;

    /**
     * Filled from the key "vol" but read through getVolume, the one getter whose name differs from
     * its field.
     */
    @com.google.gson.annotations.SerializedName("vol")
    public String vol;

    @com.google.gson.annotations.SerializedName("oi")
    public String oi;

    @com.google.gson.annotations.SerializedName("change")
    public String change;

    @com.google.gson.annotations.SerializedName("netchange")
    public String netChange;

    @com.google.gson.annotations.SerializedName("lotsize")
    public String lotSize;

    @com.google.gson.annotations.SerializedName("ltt")
    public String ltt;

    /**
     * lut has no getter, so it is reachable only through the public field.
     */
    @com.google.gson.annotations.SerializedName("lut")
    public String lut;

    @com.google.gson.annotations.SerializedName("expiry")
    public String expiry;

    @com.google.gson.annotations.SerializedName("exchange")
    public String exchange;

    /**
     * Getters return the stored value untouched, so a key missing from the JSON reads as null.
     */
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

    public String getVolume() {
        return vol;
    }

}
