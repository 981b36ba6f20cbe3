/*
 * Click handler that hands one fixed package address to the reader activity's download method,
 * ignoring which view was clicked.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Click handler that downloads the Legend package.
 */
final class ReadLegendDownloadListener implements View.OnClickListener {
  private MagazineRead reader;

  ReadLegendDownloadListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    reader.download("http://203.0.113.10/upload/adver/Android_Legend_qunxiongzhengba.apk");
  }
}
