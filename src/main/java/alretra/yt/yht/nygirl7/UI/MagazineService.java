/*
 * Started service, not bound since onBind returns null. It posts a single ongoing notification
 * with id 1 and title Config.title.
 */
package alretra.yt.yht.nygirl7.UI;

import android.app.*;
import android.content.Intent;
import android.os.IBinder;

import alretra.yt.yht.notification.NotificationHolder;

/**
 * Keeps an ongoing notification with the magazine's title while the app runs.
 */
public class MagazineService extends Service {
  @Override
  public void onCreate() {
    super.onCreate();
    // Stores the manager in NotificationHolder, so other code can cancel notification 1.
    NotificationHolder.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    NotificationHolder.notificationManager.notify(1, new Notification.Builder(this)
       .setSmallIcon(R.drawable.icon).setContentTitle(Config.title).setOngoing(true).build());
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
