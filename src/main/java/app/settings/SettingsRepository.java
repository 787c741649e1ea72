/*
 * Holds the Retrofit TradeApi for settings requests and the latest SettingsResponse, which
 * PasswordChangeCallback overwrites.
 */
package app.settings;

import com.app.marketspin.utils.APICall;

import app.trade.data.TradeApi;

public class SettingsRepository {

    public SettingsResponse response;

    public TradeApi api;

    public SettingsRepository() {
        api = APICall.getClient().create(TradeApi.class);
    }
}
