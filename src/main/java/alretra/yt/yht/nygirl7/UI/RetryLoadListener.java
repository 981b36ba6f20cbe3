package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;

import alretra.yt.yht.data.MagazineData;

/**
 * Dialog button handler that starts downloading the shared current URL.
 */
final class RetryLoadListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;

  RetryLoadListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    magazine.downloader.download(MagazineData.currentUrl);
  }
}
