/*
 * Observer for a login or token-refresh result. When the LoginResponse reports success, it stores
 * the access and refresh tokens in SharedPrefs under fixed keys; otherwise it changes nothing.
 */
package app.trade.data;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.app.marketspin.utils.BaseActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.login.data.LoginResponse;

public class TokenSaveObserver implements Observer {
    public final BaseActivity activity;

    public TokenSaveObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The cast is unchecked, so a value that is not a LoginResponse throws ClassCastException,
        // and a null value throws NullPointerException on the success check.
        LoginResponse response = (LoginResponse) value;
        if (response.success) {
            SharedPrefs.putString(this.activity.getApplicationContext(), "com.app.dtsv4.prefs.access.token", response.getAccessToken());
            SharedPrefs.putString(this.activity.getApplicationContext(), "com.app.dtsv4.prefs.refresh.token", response.getRefreshToken());
            Log.e("REFRESHROKEN", "YES");
        }
    }
}
