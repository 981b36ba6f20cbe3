package alretra.yt.yht.nygirl7.UI;

import java.util.TimerTask;

/**
 * Magazine Read activity timer task; posts message 1 to the reader's handler.
 */
final class ReadRefreshTimerTask extends TimerTask {
  private MagazineRead reader;

  ReadRefreshTimerTask(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void run() {
    reader.handler.sendEmptyMessage(1);
  }
}
