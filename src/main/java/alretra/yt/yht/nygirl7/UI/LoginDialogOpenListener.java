/*
 * Switches from the register dialog to the login dialog. The register dialog is cancelled first,
 * then the reader opens the login dialog with register and login button listeners built around
 * this listener.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Login-dialog button click handler.
 */
final class LoginDialogOpenListener implements View.OnClickListener {
  final MagazineRead reader;

  LoginDialogOpenListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    reader.registerDialog.cancel();
    reader.openLoginDialog(new RegisterButtonListener(this), new LoginButtonListener(this));
  }
}
