package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Next-page button click handler; on the last page it offers the next issue.
 */
final class NextPageListener implements View.OnClickListener {
  private MagazineRead reader;

  NextPageListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    if (reader.pageIndex < reader.pages.size() - 1) {
      reader.pageIndex++;
      System.gc();
      reader.showPage();
      reader.pageText.setText("第" + (reader.pageIndex + 1) + "页");
    } else if (reader.nextUrl != null && !"".equals(reader.nextUrl)) {
      reader.download(reader.nextUrl);
    }
  }
}
