/*
 * Confirm handler bound to one URL at construction. On click it shows a long toast pointing the
 * user to download management, starts the download through the magazine's downloader and opens the
 * options menu.
 */
package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Confirm-Yes button click handler for the confirm download alert dialog.
 */
final class StartDownloadListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;
  private final String fileUrl;

  StartDownloadListener(DukMagazine magazine, String url) {
    this.magazine = magazine;
    this.fileUrl = url;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    Toast.makeText(magazine, "正在下载，请点击菜单，进入下载管理查看",
       Toast.LENGTH_LONG).show();
    magazine.downloader.download(fileUrl);
    magazine.openOptionsMenu();
  }
}
