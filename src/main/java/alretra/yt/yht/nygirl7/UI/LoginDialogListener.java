/*
 * Opens the main screen's login dialog. The register link and the OK listener each keep this
 * object to reach the screen.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Login button click handler; opens the login dialog.
 */
final class LoginDialogListener implements View.OnClickListener {
  final DukMagazine magazine;

  LoginDialogListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(View v) {
    magazine.openLoginDialog(new RegisterDialogOwner(this), new LoginOkListener(this));
  }
}
