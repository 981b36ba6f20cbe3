/*
 * Records the long-pressed row in magazine.selectedPosition and installs a context menu listener
 * built from this handler. Returning false leaves the event unconsumed, so the list goes on to
 * create its context menu.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item long-click handler for the magazine ListView.
 */
final class MagazineItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final DukMagazine magazine;

  MagazineItemLongClickListener(DukMagazine magazine) {
    this.magazine=magazine;
  }

  @Override
  public final boolean
     onItemLongClick(AdapterView<?> parentView, View view, int position, long id) {
    magazine.selectedPosition = position;
    magazine.listView.setOnCreateContextMenuListener(new ContextMenuListener(this));
    return false;
  }
}
