package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;

/**
 * Dialog button handler that saves the load log and refreshes the list.
 */
final class DataRefreshListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;

  DataRefreshListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(DialogInterface dialog,int whichButton) {
    magazine.saveLoadLog();
    magazine.listAdapter.notifyDataSetChanged();
  }
}
