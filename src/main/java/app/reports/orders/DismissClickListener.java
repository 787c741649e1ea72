/*
 * Closes a dialog when its button is tapped; it holds no state, so one shared instance serves any
 * dialog.
 */
package app.reports.orders;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
