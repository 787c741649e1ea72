/*
 * Shows the login screen, binding a LoginResponse form object to the layout and prefilling it with
 * the saved username and password when the remember-me preference is set. It also shows the app
 * version and stores a device identifier under the macip preference key. That identifier is the
 * wlan0 hardware address as colon-separated hex, or Build.MODEL when that address is empty or
 * cannot be read. Three native methods come from native-lib, which the static initializer loads
 * when the class is initialized.
 */
package com.app.marketspin.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.app.marketspin.R;
import com.app.marketspin.utils.SharedPrefs;

import app.databinding.LoginBindingBase;
import app.login.data.LoginResponse;
import app.login.data.LoginViewModel;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class LoginActivity extends AppCompatActivity {

    public LoginViewModel loginViewModel;
    public LoginResponse loginRequest;
    public LoginBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        loginViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(LoginViewModel.class);
        loginRequest = new LoginResponse();

        // Only when remember-me is true is the form prefilled and marked pending; otherwise it
        // keeps the defaults of a new LoginResponse.
        boolean isRemember = SharedPrefs.getPrefs(this).getBoolean("com.app.dtsv4.prefs.remember.me", false);
        if (isRemember) {
            loginRequest.pending = true;
            loginRequest.username = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.username");
            loginRequest.password = SharedPrefs.getString2(this, "com.app.dtsv4.prefs.password");
        }

        // The prefill happens before this call, so the layout reads the stored values when it
        // binds.
        binding.setData(loginRequest);
        binding.setActivity(this);

        String version;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fallback if the package lookup fails, giving the label "Version 1.0.0".
            version = "1.0.0";
        }
        binding.mVersionText.setText("Version ".concat(version));

        try {
            String interfaceName = "wlan0";
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0, in any letter case, is used; every other
                // interface is skipped.
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;

                byte[] mac = intf.getHardwareAddress();

                StringBuilder buf = new StringBuilder();
                // A null hardware address makes this loop throw, which lands in the catch below
                // and stores Build.MODEL instead.
                for (byte aMac : mac) {
                    // Each byte is masked to 0..255 and written without zero padding. For example,
                    // bytes 0x0A and 0x1B give "a:1b:", and removing the trailing colon leaves
                    // "a:1b".
                    buf.append(Integer.toHexString(aMac & 0xFF)).append(":");
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                if(TextUtils.isEmpty(buf.toString())){
                    SharedPrefs.putString(LoginActivity.this, "com.app.dtsv4.macip", Build.MODEL);
                }else {
                    SharedPrefs.putString(LoginActivity.this, "com.app.dtsv4.macip", buf.toString());
                }
                Log.i("tyauo", " "+buf.toString());
            }
        } catch (Exception ex) {
            SharedPrefs.putString(LoginActivity.this, "com.app.dtsv4.macip", Build.MODEL);
            Log.e("FALALLAL", ""+Build.MODEL);
            Log.i("tyauo", " "+ex.getLocalizedMessage());
        }
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public static native String stringFromJNIIGrantType();

    public static native String stringFromJNIIAppKey();

    public static native String stringFromJNIIAppName();

    // Used to load the 'native-lib' library when this class is loaded.
    static {
        // The native methods can only be called once this library is loaded; the static block
        // loads it when the class is initialized.
        System.loadLibrary("native-lib");
    }
}
