/*
 * Click handler that hands one fixed package address to the reader activity's download method,
 * ignoring which view was clicked.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Click handler that downloads the Oupeng package.
 */
final class ReadOupengDownloadListener implements View.OnClickListener {
  private MagazineRead reader;

  ReadOupengDownloadListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    reader.download("http://203.0.113.10/upload/games/xianjing/oupeng-Android-6.1.apk");
  }
}
