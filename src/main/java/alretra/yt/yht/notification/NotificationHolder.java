package alretra.yt.yht.notification;

import android.app.NotificationManager;

/**
 * Holds the notification manager that MagazineService sets.
 */
public final class NotificationHolder {
  public static NotificationManager notificationManager;
}
