/*
 * Completes the first-login flow by saving the loaded symbols list to preferences, setting the
 * "com.first.install" flag and opening HomeActivity; an empty list counts as failure.
 */
package app.login.data;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.util.ArrayList;
import com.valdesekamdem.library.mdtoast.MDToast;

public class SymbolsListObserver implements Observer<ArrayList> {
    public final LoginActivity host;

    public SymbolsListObserver(LoginActivity host) { this.host = host; }

    @Override public void onChanged(ArrayList symbols) {
        if (symbols.size() > 0) {
            SharedPrefs.putList(
                    host ,
                    "com.app.dtsv4.all.symbols.list" ,
                    symbols
            );
            // Set only after the list is stored, so LoginResultObserver skips the symbols load on
            // later logins.
            SharedPrefs.putBoolean(host , "com.first.install" , true);
            host.binding.mSpinner.setVisibility(View.GONE);
            MDToast.makeText(host , "Login Successful" , MDToast.LENGTH_LONG , MDToast.TYPE_SUCCESS).show();
            host.startActivity(new Intent(host , HomeActivity.class));
            host.finish();
        } else {
            // On an empty list the flag stays unset and the user remains on the login screen with
            // the spinner hidden.
            Log.e("FALALALA" , "SOME ERROR");
            host.binding.mSpinner.setVisibility(View.GONE);
            MDToast.makeText(host , "Internal Error" , MDToast.LENGTH_LONG , MDToast.TYPE_ERROR).show();
        }
    }
}
