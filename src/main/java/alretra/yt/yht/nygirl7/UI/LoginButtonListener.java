package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Reader's login dialog OK click handler; sends the name and password to the server.
 */
final class LoginButtonListener implements View.OnClickListener {
  private final LoginDialogOpenListener open;

  LoginButtonListener(LoginDialogOpenListener open) {
    this.open = open;
  }

  @Override
  public final void onClick(View v) {
    open.reader.sendLogin();
  }
}
