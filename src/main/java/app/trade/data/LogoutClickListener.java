/*
 * Dialog button handler that logs the user out. It closes the dialog, finishes the activity along
 * with every activity below it that shares its affinity, then starts LoginActivity from the given
 * context.
 */
package app.trade.data;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.marketspin.login.LoginActivity;
import com.app.marketspin.utils.BaseActivity;

import java.util.Objects;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Context context;

    public LogoutClickListener(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(activity);
        dialog.cancel();
        activity.finishAffinity();
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
