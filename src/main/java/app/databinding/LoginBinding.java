/*
 * Binds a login form to a LoginResponse and a LoginActivity. Each setter stores its object and
 * sets a dirty bit. b() snapshots and clears the bits under the lock, installs the click listener
 * and both text watchers once, and copies the response's fields into the check box and the two
 * inputs. The two InverseBindingListener fields carry edits made in the inputs back into the
 * LoginResponse bound at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.ui.LoginClickListener;
import app.login.data.LoginResponse;
import com.app.marketspin.R;
import com.app.marketspin.login.LoginActivity;
import com.github.ybq.android.spinkit.SpinKitView;

public class LoginBinding extends LoginBindingBase implements LoginClickListener.ClickHost {
    /**
     * Pairs each id with the bindings slot the constructor reads it from, e.g. TvVersion with 9,
     * kept as the version text, and spin_kit with 8, kept as the spinner. The inputs, check box
     * and button are slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TvLogin, 5);
        sViewsWithIds.put(R.id.LlUsername, 6);
        sViewsWithIds.put(R.id.LlPassword, 7);
        sViewsWithIds.put(R.id.spin_kit, 8);
        sViewsWithIds.put(R.id.TvVersion, 9);
    }

    public final RelativeLayout mRoot;

    public final View.OnClickListener mLoginClickListener;

    // writes edited text back into the bound data
    public InverseBindingListener mUsernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = LoginBinding.this.mUsernameInput.getText().toString();
            LoginResponse local = LoginBinding.this.data;
            // The edit is written back only while a LoginResponse is bound. With data null, the
            // typed text stays in the view alone.
            boolean callbackArg_0 = local != null ? true : false;
            if (callbackArg_0) {
                local.password = name;
            }
        }
    };

    public InverseBindingListener mPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String uname = LoginBinding.this.mPasswordInput.getText().toString();
            LoginResponse local = LoginBinding.this.data;
            // Same shape as the watcher above: nothing is written back while data is null.
            boolean callbackArg_0 = local != null ? true : false;
            if (callbackArg_0) {
                local.username = uname;
            }
        }
    };

    // bit 0x1: activity changed, bit 0x2: data changed, bit 0x4: initial binding
    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent c, View rootView) {
        // 10 is one more than the highest slot the constructor reads, which is 9.
        this(c, rootView, ViewDataBinding.g(c, rootView, 10, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent c, View rootView, Object[] bindings) {
        super(c, rootView, 0, (Button) bindings[4], (CheckBox) bindings[3],
                (EditText) bindings[2], (EditText) bindings[1], (LinearLayout) bindings[7],
                (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[9],
                (SpinKitView) bindings[8]);
        // Every slot not listed in sViewsWithIds, 0 to 4, has its tag cleared once it is stored.
        this.mLoginButton.setTag(null);
        this.mRememberCheck.setTag(null);
        this.mUsernameInput.setTag(null);
        this.mPasswordInput.setTag(null);

        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        // LoginBinding passes itself as the ClickHost with the number 1. The field is final, so it
        // is set here, and the 0x4 pass of b() attaches this same instance to the login button.
        mLoginClickListener = new LoginClickListener(this, 1);

        synchronized (this) {
            // 0x4 alone marks the first pass, which is the only pass that installs listeners.
            mDirtyFlags = 0x4L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        super.i();
    }

    @Override
    public void setData(LoginResponse data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(2);
        super.i();
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUsername = null;
        boolean dataPending = false;
        java.lang.String dataPassword = null;
        LoginResponse data = this.data;

        // Mask 0x6 means data changed or first pass. A change of activity alone (0x1) passes
        // neither this test nor the 0x4 test, so b() writes no view for it.
        if ((dirtyFlags & 0x6L) != 0) {

            if (data != null) {
                // read data.username
                dataUsername = data.username;
                // read data.pending
                dataPending = data.pending;
                // read data.password
                dataPassword = data.password;
            }
        }

        // Listeners are installed on the first pass only. Flags 0x4 give 0x4 & 0x4 = 4, but a
        // later setData leaves 0x2, and 0x2 & 0x4 is 0, so the button and the watchers are not set
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mLoginButton.setOnClickListener(
                    this.mLoginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mUsernameInput, null,
                    null,
                    null, mUsernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mPasswordInput, null,
                    null,
                    null, mPasswordWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // dataPending stays false when data is null, so a first pass without data makes the
            // box unchecked.
            if (this.mRememberCheck.isChecked() != dataPending) {
                this.mRememberCheck.setChecked(dataPending);
            }
            TextViewBindingAdapter.setText(this.mUsernameInput, dataPassword);
            TextViewBindingAdapter.setText(this.mPasswordInput, dataUsername);
        }
    }
}
