/*
 * Click handler that passes one fixed package address to the magazine activity's download method,
 * whichever view was clicked to trigger it.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Alternate click handler that downloads the Oupeng package.
 */
final class DukOupengDownloadAltListener implements View.OnClickListener {
  private DukMagazine magazine;

  DukOupengDownloadAltListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(View v) {
    magazine.download("http://203.0.113.10/upload/games/xianjing/oupeng-Android-6.1.apk");
  }
}
