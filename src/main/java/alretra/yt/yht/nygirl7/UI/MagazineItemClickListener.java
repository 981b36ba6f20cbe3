/*
 * Handles a tap on a magazine row using the shared MagazineData.magazineList entry at that
 * position. The entry's Log value picks the action. A value of 1 downloads its pres_url. A value
 * of 0 or 2 opens the file at pres_path in MagazineRead and passes the adjacent entry's URL as
 * NextUrl. If that file is missing, the entry is reset to 1.
 */
package alretra.yt.yht.nygirl7.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import alretra.yt.yht.data.MagazineData;

import java.io.File;
import java.util.HashMap;

/**
 * List item click handler for the magazine ListView.
 */
final class MagazineItemClickListener implements AdapterView.OnItemClickListener {
  private DukMagazine magazine;

  MagazineItemClickListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void
     onItemClick(AdapterView<?> parentView, View view, int position, long id) {
    if (!MagazineData.magazineList.isEmpty()) {
      HashMap<String, Object> item = MagazineData.magazineList.get(position);
      // Log must parse as an int. Values other than 0, 1 and 2 leave the tap with no effect beyond
      // setting magazineName and magazineUrl.
      int logState = Integer.parseInt(item.get("Log").toString());
      magazine.magazineName = item.get("name").toString();
      String mp = item.get("pres_path").toString();
      magazine.magazineUrl = item.get("pres_url").toString();

      String nextMagazineUrl = "";
      // The next issue depends on sortOrder: order 0 uses position - 1 and order 1 uses position +
      // 1. At the list ends it stays empty; for example, position 0 under order 0 gives an empty
      // NextUrl.
      switch (Config.sortOrder) {
      case 0:
        if (position>0) {
          nextMagazineUrl = MagazineData.magazineList.get(position - 1)
             .get("pres_url").toString();
        }
        break;
      case 1:
        if (position<MagazineData.magazineList.size()-1) {
          nextMagazineUrl = MagazineData.magazineList.get(position + 1)
             .get("pres_url").toString();
        }
        break;
      }

      if (logState==1) { // download file
        magazine.download(magazine.magazineUrl);
      } else if (logState==0 || logState==2) {

        if ((new File(mp)).exists()) {
          Intent intent = new Intent();
          intent.setClass(magazine, MagazineRead.class);
          Bundle bundle = new Bundle();
          bundle.putString("filepath", mp);
          bundle.putString("NextUrl", nextMagazineUrl);
          intent.putExtras(bundle);
          magazine.startActivity(intent);
          magazine.updateLoadLog(position);
        } else {
          Toast.makeText(magazine, "此文件已被删除，请重新下载！",
             Toast.LENGTH_SHORT).show();
          // Setting Log to 1 makes the next tap download the file again. Saving the log and
          // notifying the adapter keep the stored log and the visible list in step.
          item.remove("Log");
          item.put("Log", 1);
          MagazineData.magazineList.set(position, item);
          magazine.saveLoadLog();
          magazine.listAdapter.notifyDataSetChanged();
        }
      }
    }
  }
}
