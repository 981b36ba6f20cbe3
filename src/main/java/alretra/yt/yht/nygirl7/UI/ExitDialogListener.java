package alretra.yt.yht.nygirl7.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import alretra.yt.yht.notification.NotificationHolder;

/**
 * Exit dialog choice handler: open the market page and exit, exit, or cancel.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
  private DukMagazine magazine;

  ExitDialogListener(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    System.out.println(whichButton);
    switch (whichButton) {
    case 0:
      try{
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri
           .parse("market://details?id=" + magazine.getPackageName()));
        // Using intent to start Market to use this app. Using the app id to start it.
        magazine.startActivity(marketIntent);
      }catch(Exception e){
        Toast.makeText(magazine, "尚未安装电子市场！", Toast.LENGTH_SHORT).show();
      }
    case 1:
      magazine.downloader.stopAll();
      magazine.stopService(new Intent(magazine,MagazineService.class));
      if (NotificationHolder.notificationManager != null) {
        NotificationHolder.notificationManager.cancelAll();
      }
      magazine.finish();
      System.exit(0);
      break;
    case 2:
      dialog.dismiss();
      break;
    }
  }
}
