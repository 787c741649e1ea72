/*
 * Dialog button listener that cancels the dialog it belongs to; the single shared INSTANCE carries
 * no state.
 */
package app.home.callbacks;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override public final void onClick(DialogInterface dialogInterface , int i) { dialogInterface.cancel(); }
}
