/*
 * Reacts to the posted login outcome on LoginActivity. A failed login shows errorMessage; a
 * successful one is accepted only for user type "4" with user status "1", after which tokens,
 * credentials and account details are written to SharedPrefs. While the "com.first.install" flag
 * is unset, the symbols list is loaded with the stored access token and SymbolsListObserver
 * finishes the flow; later logins go straight to HomeActivity.
 */
package app.login.data;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.SharedPrefs;

import app.trade.data.SymbolsViewModel;
import com.valdesekamdem.library.mdtoast.MDToast;

public class LoginResultObserver implements Observer<LoginResponse> {
    public final LoginActivity host;

    public LoginResultObserver(LoginActivity host) { this.host = host; }

    @Override public void onChanged(LoginResponse response) {
        if (response.success) {
            // Any other type or status shows the same not-authorized toast and writes nothing to
            // preferences.
            if (response.getUserType().equalsIgnoreCase("4")) {
                if (response.getUserStatus().equalsIgnoreCase("1")) {
                    // The remember-me choice is read from the checkbox when the reply arrives, not
                    // when the button was pressed.
                    SharedPrefs.putBoolean(
                            host ,
                            "com.app.dtsv4.prefs.remember.me" ,
                            host.binding.mRememberCheck.isChecked()
                    );
                    // All values below are written before navigation, so HomeActivity and the
                    // symbols load can read them back.
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.access.token" ,
                            response.getAccessToken()
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.refresh.token" ,
                            response.getRefreshToken()
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.username" ,
                            response.username
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.password" ,
                            response.password
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.client.code" ,
                            response.getClientCode()
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.exchange" ,
                            response.getExchanges()
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.validity" ,
                            response.getValidity()
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.product.type" ,
                            response.getProductType()
                    );
                    SharedPrefs.putString(
                            host ,
                            "com.app.dtsv4.prefs.product.expire.time" ,
                            response.getExpires()
                    );
                    // The flag defaults to false and is set true only by SymbolsListObserver after
                    // a non-empty list is saved, so an empty load repeats this branch on the next
                    // login.
                    if (!SharedPrefs.getPrefs(host).getBoolean("com.first.install" , false)) {
                        ViewModelProvider viewModelProvider = new ViewModelProvider(host);
                        // The access token is read back from preferences rather than taken from
                        // response, so it relies on the write just above.
                        viewModelProvider.get(SymbolsViewModel.class)
                                .loadSymbols(SharedPrefs.getString2(
                                        host ,
                                        "com.app.dtsv4.prefs.access.token"
                                ))
                                .observe(host , new SymbolsListObserver(host));
                    } else {
                        // Hides the spinner shown by LoginClickListener, then replaces the login
                        // screen with HomeActivity; finish() removes it from the back stack.
                        host.binding.mSpinner.setVisibility(View.GONE);
                        MDToast.makeText(host , "Login Successful" , MDToast.LENGTH_LONG , MDToast.TYPE_SUCCESS).show();
                        host.startActivity(new Intent(host , HomeActivity.class));
                        host.finish();
                    }
                } else {
                    MDToast.makeText(host , "User Not Authorized to Login" , MDToast.LENGTH_LONG , MDToast.TYPE_ERROR).show();
                }
            } else {
                MDToast.makeText(host , "User Not Authorized to Login" , MDToast.LENGTH_LONG , MDToast.TYPE_ERROR).show();
            }
        } else {
            MDToast.makeText(host , response.errorMessage , MDToast.LENGTH_LONG , MDToast.TYPE_ERROR).show();
        }
    }
}
