package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Closes the reader's login dialog and goes back to its register dialog.
 */
final class RegisterButtonListener implements View.OnClickListener {
  private final LoginDialogOpenListener open;

  RegisterButtonListener(LoginDialogOpenListener open) {
    this.open = open;
  }

  @Override
  public final void onClick(View v) {
    open.reader.loginDialog.cancel();
    open.reader.registerDialog.show();
  }
}
