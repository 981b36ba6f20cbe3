/*
 * Dialog button handler that only dismisses the clicked dialog; the magazine reference it keeps is
 * not used in onClick.
 */
package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;

/**
 * Dialog button handler that dismisses the dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;

  DismissDialogListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(DialogInterface dialog,int whichButton) {
    dialog.dismiss();
  }
}
