/*
 * Gives each long-pressed row a one-item context menu whose entry deletes that issue's file. The
 * row is the one whose index MagazineItemLongClickListener left in the screen's selectedPosition.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.*;

import alretra.yt.yht.data.MagazineData;

import java.io.File;
import java.util.HashMap;

/**
 * Context menu of a long-pressed magazine: 删除 deletes its file.
 */
final class ContextMenuListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
  private final MagazineItemLongClickListener owner;

  ContextMenuListener(MagazineItemLongClickListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    menu.add("删除").setOnMenuItemClickListener(this);
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    // Log 1 marks the row as not downloaded even if the delete fails. It is saved before the list
    // redraws, so the next start shows the same state.
    HashMap<String, Object> item = MagazineData.magazineList.get(owner.magazine.selectedPosition);
    new File(item.get("pres_path").toString()).delete();
    item.put("Log", 1);
    owner.magazine.saveLoadLog();
    owner.magazine.listAdapter.notifyDataSetChanged();
    return true;
  }
}
