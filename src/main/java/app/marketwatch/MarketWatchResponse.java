package app.marketwatch;

import java.util.ArrayList;

public class MarketWatchResponse {
    /**
     * Set by the callbacks, not by the JSON. When false, data may be null.
     */
    public boolean hasData;

    @d.d.b.b0.b("data")
    public ArrayList<Quote> data;
}
