/*
 * Click handler that starts MoreActivity through an explicit intent, with the magazine activity as
 * the context. The clicked view is ignored.
 */
package alretra.yt.yht.nygirl7.UI;

import android.content.Intent;
import android.view.View;

/**
 * "More" button click handler; opens the MoreActivity.
 */
final class OpenMoreListener implements View.OnClickListener {
  private DukMagazine magazine;

  OpenMoreListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(magazine, MoreActivity.class);
    magazine.startActivity(intent);
  }
}
