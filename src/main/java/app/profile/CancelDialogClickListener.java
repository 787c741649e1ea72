/*
 * Dialog button handler that only cancels the dialog; it holds no state, so one shared instance
 * can serve any dialog.
 */
package app.profile;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
