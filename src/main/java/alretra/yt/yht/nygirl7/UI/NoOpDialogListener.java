/*
 * Dialog button handler whose onClick does nothing, leaving any follow-up to the dialog itself;
 * the stored magazine reference is unused.
 */
package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;

/**
 * Dialog button handler that does nothing.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;

  NoOpDialogListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(DialogInterface dialog,int whichButton) {
  }
}
