/*
 * Click handler that passes one fixed package address to the reader activity's download method,
 * whichever view was clicked.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Alternate click handler that downloads the Legend package.
 */
final class ReadLegendDownloadAltListener implements View.OnClickListener {
  private MagazineRead reader;

  ReadLegendDownloadAltListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    reader.download("http://203.0.113.10/upload/adver/Android_Legend_qunxiongzhengba.apk");
  }
}
