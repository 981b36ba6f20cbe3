package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Reader's user button click handler; opens the register dialog.
 */
final class UserButtonListener implements View.OnClickListener {
  private final MagazineRead reader;

  UserButtonListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    reader.openRegisterDialog(new RegisterClickListener(reader), new LoginDialogOpenListener(reader));
  }
}
