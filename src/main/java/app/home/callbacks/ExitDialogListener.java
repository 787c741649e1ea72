/*
 * Dialog button listener that cancels its dialog, then ends the process with System.exit(0); one
 * stateless INSTANCE is shared.
 */
package app.home.callbacks;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
  public static final ExitDialogListener INSTANCE = new ExitDialogListener();

  @Override public final void onClick(DialogInterface dialogInterface , int i) {
    dialogInterface.cancel();
    System.exit(0);
  }
}
