package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Closes the register dialog and shows the login dialog.
 */
final class ShowLoginListener implements View.OnClickListener {
  private RegisterDialogOwner owner;

  ShowLoginListener(RegisterDialogOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.parent.magazine.registerDialog.cancel();
    owner.parent.magazine.loginDialog.show();
  }
}
