/*
 * Each request runs on a new thread. It builds a GET url, reads the whole reply as UTF-8 lines,
 * and posts answer() to the handler's thread, so changes to MagazineData happen there. A failed
 * connection or read sends 1013 instead. answer returns 1 for a new issue list, 2 for an accepted
 * login and 3 otherwise; the handler receives that number as the message's what.
 */
package alretra.yt.yht.nygirl7.UI;

import android.os.Handler;

import alretra.yt.yht.data.MagazineData;

import java.io.*;
import java.net.*;
import java.util.*;

/**
 * Sends requests to the magazine server on a thread; the answer is handled on the handler's thread.
 */
final class Requester {
  private final Handler handler;

  Requester(Handler handler) {
    this.handler = handler;
  }

  void sendRequest(final HashMap<String, String> params, final int type, final int page, final String data) {
    new Thread() {
      @Override
      public void run() {
        final ArrayList<String> lines = new ArrayList<String>();
        try {
          // For type 2, page 0 and User_name "a", the url is serverUrl +
          // "?type=2&page=0&User_name=a&UesrPass=…". Values are URL-encoded but keys are not, and
          // params follow HashMap order.
          String url = Config.serverUrl + "?type=" + type + "&page=" + page;
          if (data != null) {
            url += "&data=" + URLEncoder.encode(data, "UTF-8");
          }
          if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
              url += "&" + e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8");
            }
          }
          BufferedReader in = new BufferedReader(new InputStreamReader(open(url).getInputStream(), "UTF-8"));
          for (String line; (line = in.readLine()) != null;) {
            lines.add(line);
          }
          in.close();
        } catch (IOException e) {
          // Sent from the worker thread; no answer runs.
          handler.sendEmptyMessage(1013);
          return;
        }
        handler.post(new Runnable() {
          @Override
          public void run() {
            // dispatchMessage calls the handler at once on this thread instead of queueing a
            // second time.
            handler.dispatchMessage(handler.obtainMessage(answer(params, type, lines)));
          }
        });
      }
    }.start();
  }

  static URLConnection open(String url) throws IOException {
    // openConnection does not connect yet. Both the connect wait and each read wait are capped at
    // Config.timeoutMs.
    URLConnection conn = new URL(url).openConnection();
    conn.setConnectTimeout(Config.timeoutMs);
    conn.setReadTimeout(Config.timeoutMs);
    return conn;
  }

  private static int answer(HashMap<String, String> params, int type, ArrayList<String> lines) {
    // Each type 3 line must hold a name and a url separated by a tab, e.g.
    // "2011-01\t…/2011-01.zip". Log comes from the file's presence plus the saved log. The list is
    // reversed when sortOrder is 1, then replaces the old list whole.
    if (type == 3) {
      Properties log = DukMagazine.readProperties(Config.sdCardDir + Config.cartoonConfigFile);
      ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
      for (String line : lines) {
        String[] fields = line.split("\t");
        String path = Downloader.fileOf(fields[1]).getPath();
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("name", fields[0]);
        item.put("pres_url", fields[1]);
        item.put("pres_path", path);
        item.put("Log", DukMagazine.logState(path, log.getProperty(fields[1])));
        list.add(item);
      }
      if (Config.sortOrder == 1) {
        Collections.reverse(list);
      }
      MagazineData.magazineList = list;
      return 1;
    }
    // A login counts only when the first line is exactly "ok".
    if (type == 2 && !lines.isEmpty() && "ok".equals(lines.get(0))) {
      MagazineData.userName = params.get("User_name");
      return 2;
    }
    // Every other reply, refusals included, is appended to messages.
    MagazineData.messages.addAll(lines);
    return 3;
  }
}
