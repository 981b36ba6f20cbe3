/*
 * Dialog button handler that only dismisses the dialog it is attached to; the stored magazine
 * reference is never read by onClick.
 */
package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;

/**
 * Alternate dialog button handler that dismisses the dialog.
 */
final class DismissDialogAltListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;

  DismissDialogAltListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton){
    dialog.dismiss();
  }
}
