/*
 * Moves the reader back one page unless it is already at index 0. It then shows that page and sets
 * the label to the 1-based page number; for example, index 2 becomes page 2.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

/**
 * Previous-page button click handler.
 */
final class PreviousPageListener implements View.OnClickListener {
  private MagazineRead reader;

  PreviousPageListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    if (reader.pageIndex > 0) {
      reader.pageIndex--;
      System.gc();
      reader.showPage();
      reader.pageText.setText("第" + (reader.pageIndex + 1) + "页");
    }
  }
}
