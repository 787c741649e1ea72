/*
 * Serializable market watch symbol that MarketWatchAdapter binds to rows and the trade and depth
 * listeners pass to other screens as an Intent extra. It holds descriptive text fields, market
 * values kept as Strings and int counters, each with a plain setter, while only some fields have
 * getters. The adapter's popup code rewrites exchange in place before the symbol is sent on.
 */
package app.marketwatch;

import java.io.Serializable;

/**
 * Serializable lets putExtra carry it; every field is a String or an int, so the whole object
 * serializes.
 */
public class Symbol implements Serializable {
    public String symbol;
    public String exchange;
    public String instrument;
    public String expiry;
    public String strikePrice;
    public String optionType;
    public String lastPrice;
    public String openInterest;
    public String volume;
    public String series;
    public String high;
    public String low;
    /**
     * The int counters start at 0, while every String field stays null until its setter runs.
     */
    public int totalBuyQty = 0;
    public int totalSellQty = 0;
    public int pendingOrders = 0;
    public int filledOrders = 0;
    public int rank = 0;
    public int depthLevel = 0;
    /**
     * These eleven fields share one declaration and none has a getter; ask and askPrice are
     * separate fields with separate setters.
     */
    public String lotSize, tickSize, tradeCount, previousClose, change, timestamp, bidPrice, bidQty, askPrice, askQty, ask;

    /**
     * Getters exist only for expiry, strike price, option type, last price, open interest and
     * volume; other fields are read directly.
     */
    public String getExpiry() {
        return expiry;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getOpenInterest() {
        return openInterest;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Setters assign as given with no checks, so null or empty strings are stored as they are.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void reset(String whichSymbol) {
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setTotalBuyQty(int totalBuyQty) {
        this.totalBuyQty = totalBuyQty;
    }

    public void setTotalSellQty(int totalSellQty) {
        this.totalSellQty = totalSellQty;
    }

    public void setPendingOrders(int pendingOrders) {
        this.pendingOrders = pendingOrders;
    }

    public void setFilledOrders(int filledOrders) {
        this.filledOrders = filledOrders;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDepthLevel(int depthLevel) {
        this.depthLevel = depthLevel;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public void setTickSize(String tickSize) {
        this.tickSize = tickSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setBidQty(String bidQty) {
        this.bidQty = bidQty;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setPreviousClose(String previousClose) {
        this.previousClose = previousClose;
    }

    public void setAskQty(String askQty) {
        this.askQty = askQty;
    }

    /**
     * Writes ask, not askPrice; setAskPrice below fills the other field.
     */
    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setAskPrice(String askPrice) {
        this.askPrice = askPrice;
    }
}
