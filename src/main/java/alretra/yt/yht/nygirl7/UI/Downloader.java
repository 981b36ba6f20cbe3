/*
 * Fetches each url into the download folder on its own thread. It writes a ".part" file first and
 * renames it only when the body was read to the end. The shared percents table is both the
 * progress that the download manager shows and the set of live downloads. Removing a url, or
 * stopAll clearing every url, ends that url's read loop and drops its final message, which is
 * posted through the handler.
 */
package alretra.yt.yht.nygirl7.UI;

import android.os.Handler;

import alretra.yt.yht.data.MagazineData;

import java.io.*;
import java.net.URLConnection;
import java.util.Hashtable;

/**
 * Downloads files into Config.downloadDir, a thread each; tells the handler 1012 when done, 1014 when failed.
 */
final class Downloader {
  final Hashtable<String, Integer> percents = new Hashtable<String, Integer>();
  private final Handler handler;

  Downloader(Handler handler) {
    this.handler = handler;
  }

  void download(final String url) {
    percents.put(url, 0);
    new Thread() {
      @Override
      public void run() {
        File file = fileOf(url);
        File part = new File(file.getPath() + ".part");
        int what = 1014;
        try {
          file.getParentFile().mkdirs();
          URLConnection conn = Requester.open(url);
          InputStream in = conn.getInputStream();
          OutputStream out = new FileOutputStream(part);
          long size = conn.getContentLength();
          long done = 0;
          byte[] buffer = new byte[8192];
          // Checks percents before each read, so a cleared entry stops the copy within one buffer.
          for (int n; percents.containsKey(url) && (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
            done += n;
            // With an unknown length of -1, max picks done, so the value reads 100. For example,
            // 250 of 1000 bytes gives 25.
            percents.replace(url, (int) (done * 100 / Math.max(size, done)));
          }
          in.close();
          out.close();
          if (percents.containsKey(url) && part.renameTo(file)) {
            what = 1012;
          }
        } catch (IOException e) {
          // what stays 1014
        }
        part.delete();
        // The failed url is left in MagazineData.currentUrl.
        if (what == 1014) {
          MagazineData.currentUrl = url;
        }
        final int message = what;
        handler.post(new Runnable() {
          @Override
          public void run() {
            // Runs on the handler's thread. After stopAll, remove returns null and no message is
            // sent.
            if (percents.remove(url) != null) {
              handler.sendEmptyMessage(message);
            }
          }
        });
      }
    }.start();
  }

  /** Where the file at url is saved. */
  static File fileOf(String url) {
    // Uses the part after the last '/', e.g. ".../2271/2011-01.zip" gives
    // Config.downloadDir/2011-01.zip. A url with no '/' uses the whole string, since lastIndexOf
    // gives -1 and -1 + 1 is 0.
    return new File(Config.downloadDir, url.substring(url.lastIndexOf('/') + 1));
  }

  void stopAll() {
    percents.clear();
  }
}
