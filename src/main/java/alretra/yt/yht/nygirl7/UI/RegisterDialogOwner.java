/*
 * Switches the main screen from its login dialog to a newly built register dialog.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Closes the login dialog and opens the register dialog.
 */
final class RegisterDialogOwner implements View.OnClickListener {
  final LoginDialogListener parent;

  RegisterDialogOwner(LoginDialogListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(View v) {
    parent.magazine.loginDialog.cancel();
    parent.magazine.openRegisterDialog(new RegisterDialogClickListener(this), new ShowLoginListener(this));
    // Hides the re-type password field in the register dialog opened from the main screen.
    parent.magazine.registerRePassEdit.setVisibility(View.GONE);
  }
}
