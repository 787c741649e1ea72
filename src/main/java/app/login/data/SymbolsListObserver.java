package app.login.data;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.app.marketspin.home.HomeActivity;
import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.SharedPrefs;

import java.util.ArrayList;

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
            SharedPrefs.putBoolean(host , "com.first.install" , true);
            host.binding.mSpinner.setVisibility(View.GONE);
            d.e.a.a.a.a(host , "Login Successful" , 1 , 1).show();
            host.startActivity(new Intent(host , HomeActivity.class));
            host.finish();
        } else {
            Log.e("FALALALA" , "SOME ERROR");
            host.binding.mSpinner.setVisibility(View.GONE);
            d.e.a.a.a.a(host , "Internal Error" , 1 , 3).show();
        }
    }
}
