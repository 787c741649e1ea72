/*
 * Base for the login form binding. It keeps the button, check box, two inputs, version text and
 * spinner passed to its constructor. It also holds the LoginActivity and LoginResponse fields,
 * which the subclass's setters write and its b() and text watchers read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.data.LoginResponse;
import com.app.marketspin.login.LoginActivity;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final Button mLoginButton;

    public final CheckBox mRememberCheck;

    public final EditText mUsernameInput;

    public final EditText mPasswordInput;

    public final TextView mVersionText;

    public final SpinKitView mSpinner;

    public LoginActivity activity;

    /**
     * Null until setData is called. While it is null, the subclass shows empty inputs and an
     * unchecked box, and drops edits made in the inputs.
     */
    public LoginResponse data;

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount, Button login, CheckBox remember, EditText username, EditText password, LinearLayout linearLayout2, LinearLayout linearLayout1, TextView textView, TextView version, SpinKitView spinKit) {
        super(bindingComponent, root, localFieldCount);
        this.mLoginButton = login;
        this.mRememberCheck = remember;
        this.mUsernameInput = username;
        this.mPasswordInput = password;
        this.mVersionText = version;
        this.mSpinner = spinKit;
    }

    public abstract void setActivity(LoginActivity activity);

    public abstract void setData(LoginResponse data);

}
