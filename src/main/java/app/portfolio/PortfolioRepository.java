/*
 * Holds the portfolio TradeApi proxy built from APICall's client, the latest PortfolioResponse,
 * and the context PortfolioViewModel uses to read the client code.
 */
package app.portfolio;

import android.content.Context;

import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

public class PortfolioRepository {

    public TradeApi api;

    public PortfolioResponse response;

    public Context context;

    public PortfolioRepository(Context context) {
        this.context = context;
        api = APICall.getClient().create(TradeApi.class);
        // Starts non-null so PortfolioCallback can set success on it before any response has
        // arrived.
        response = new PortfolioResponse();
    }
}
