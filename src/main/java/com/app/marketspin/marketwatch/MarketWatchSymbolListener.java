/*
 * Implements the market watch adapter's symbol click listener, keeping a final reference to the
 * screen it was built with.
 */
package com.app.marketspin.marketwatch;

import app.marketwatch.MarketWatchAdapter.SymbolClickListener;

public class MarketWatchSymbolListener implements SymbolClickListener {

    public final MarketWatchActivity activity;

    public MarketWatchSymbolListener(MarketWatchActivity marketWatchActivity) {
        activity = marketWatchActivity;
    }

}
