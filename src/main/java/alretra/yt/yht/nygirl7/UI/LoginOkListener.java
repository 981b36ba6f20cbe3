package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Login dialog OK click handler; sends the name and password to the server.
 */
final class LoginOkListener implements View.OnClickListener {
  private final LoginDialogListener parent;

  LoginOkListener(LoginDialogListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(View v) {
    parent.magazine.sendLogin();
    parent.magazine.loginDialog.cancel();
  }
}
