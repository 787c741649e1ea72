/*
 * Holds the Retrofit TradeApi client and the LoginResponse that the login callbacks overwrite and
 * post.
 */
package app.login.data;

import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

public class LoginRepository {
    public final TradeApi api = APICall.getClient().create(TradeApi.class);
    public LoginResponse response = new LoginResponse();
}
