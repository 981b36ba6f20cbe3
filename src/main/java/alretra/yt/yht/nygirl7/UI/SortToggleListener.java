/*
 * Reverses the shared magazine list, flips Config.sortOrder between 0 and 1, refreshes the list
 * view and saves the new order as a sortlog line in the sort config file. Any file error is caught
 * and ignored, so the in-memory order changes even when saving fails.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;

import alretra.yt.yht.data.MagazineData;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sort toggle click handler for the main Magazine layout's sort toggle.
 */
final class SortToggleListener implements View.OnClickListener {
  private DukMagazine magazine;

  SortToggleListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onClick(View v) {
    ArrayList<HashMap<String, Object>> temp = new ArrayList<HashMap<String,Object>>();
    // Builds a reversed copy; for a list of size 3, temp receives the entries at indexes 2, 1 and
    // 0.
    for (int i = 0; i < MagazineData.magazineList.size(); i++) {
      temp.add(MagazineData.magazineList.get(MagazineData.magazineList.size() - 1 - i));
    }

    if (Config.sortOrder==0) {
      Config.sortOrder = 1;
    } else {
      Config.sortOrder = 0;
    }
    MagazineData.magazineList.clear();
    // ArrayList.clone is shallow, so the new list shares the same row maps rather than copies of
    // them.
    MagazineData.magazineList = (ArrayList<HashMap<String, Object>>) temp.clone();
    magazine.listAdapter.notifyDataSetChanged();

    try {
      File dir = new File(Config.sdCardDir);
      if (dir.exists()||dir.isDirectory()) {
      } else {
        if (dir.mkdirs()){
          System.out.println(" ok:创建文件夹成功！ ");
        } else {
          System.out.println(" err:创建文件夹失败！ ");
        }
      }
      // createNewFile does nothing if the file already exists. The FileWriter then truncates the
      // file, so only the latest sortlog line remains.
      new File(Config.sdCardDir + Config.sortConfigFile).createNewFile();
      FileWriter fw = new FileWriter(Config.sdCardDir + Config.sortConfigFile);
      PrintWriter pw = new PrintWriter(fw);
      pw.println("sortlog=" + Config.sortOrder);
      fw.close();
    } catch (Exception e) {
    }
  }
}
