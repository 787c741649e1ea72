/*
 * Gson envelope of quotes under "data", plus a hasData flag the callbacks set.
 */
package app.marketwatch;

import java.util.ArrayList;

public class MarketWatchResponse {
    public boolean hasData;

    @com.google.gson.annotations.SerializedName("data")
    public ArrayList<Quote> data;
}
