/*
 * Maps reader message codes to UI work on the handler's thread: 1 calls updateUser and 2 calls
 * refreshView. Other codes are ignored and are not passed to the base Handler.
 */
package alretra.yt.yht.nygirl7.UI;

import android.os.Handler;
import android.os.Message;

/**
 * Magazine Read activity message handler.
 */
final class ReadMessageHandler extends Handler {
  private MagazineRead reader;

  ReadMessageHandler(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
    case 1:
      reader.updateUser();
      break;
    case 2:
      reader.refreshView();
      break;
    }
  }
}
