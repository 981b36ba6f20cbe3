/*
 * Click handler that hands one fixed package address to the magazine activity's download method,
 * ignoring which view was clicked.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Click handler that downloads the Legend package.
 */
final class DukLegendDownloadListener implements View.OnClickListener {
  private DukMagazine magazine;

  DukLegendDownloadListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(View v) {
    magazine.download("http://203.0.113.10/upload/adver/Android_Legend_qunxiongzhengba.apk");
  }
}
