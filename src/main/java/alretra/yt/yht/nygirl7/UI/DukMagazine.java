/*
 * Main screen: shows the issue list and message list held in MagazineData, wires each button to
 * its listener, and creates the static handler that receives both Requester answers and Downloader
 * results. On create it restores the saved sort order, starts MagazineService and queues handler
 * messages 4, 1015 and 1021 in that order. Each issue's Log (0 downloaded, 1 not downloaded, 2
 * read) is kept in a properties file keyed by its url: logState derives it, saveLoadLog writes it,
 * and the adapter redraws after each change. Login state lives in static fields, so MagazineRead
 * can set it and this screen shows it on resume.
 */
package alretra.yt.yht.nygirl7.UI;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import alretra.yt.yht.data.MagazineData;

import java.io.*;
import java.util.*;

/**
 * Main screen: the magazine list, the server's messages, login and the promoted packages.
 */
public class DukMagazine extends UserActivity {
  /**
   * Set by MagazineRead.refreshView. Read by refreshDisplay here and by MagazineRead.updateUser.
   */
  static boolean isLoggedIn;
  static String loginName;
  static boolean registerChecked;
  static String requestData = String.valueOf(Config.appId);
  /**
   * Static so MagazineRead can send message 5 to this screen; it is only set once onCreate has
   * run.
   */
  static DukMagazineHandler handler;
  TextView userNameText;
  Button loginButton;
  ListView listView;
  BaseAdapter listAdapter;
  ArrayAdapter<String> messageAdapter;
  Downloader downloader;
  String magazineName;
  String magazineUrl;
  int selectedPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(Config.title);
    setContentView(R.layout.main);
    userNameText = findViewById(R.id.username);
    loginButton = findViewById(R.id.login);
    loginButton.setOnClickListener(new LoginDialogListener(this));
    findViewById(R.id.sort).setOnClickListener(new SortToggleListener(this));
    findViewById(R.id.more).setOnClickListener(new OpenMoreListener(this));
    findViewById(R.id.legend).setOnClickListener(new DukLegendDownloadListener(this));
    findViewById(R.id.legendalt).setOnClickListener(new DukLegendDownloadAltListener(this));
    findViewById(R.id.oupeng).setOnClickListener(new DukOupengDownloadListener(this));
    findViewById(R.id.oupengalt).setOnClickListener(new DukOupengDownloadAltListener(this));
    listView = findViewById(R.id.list);
    listAdapter = new MagazineListAdapter();
    listView.setAdapter(listAdapter);
    listView.setOnItemClickListener(new MagazineItemClickListener(this));
    listView.setOnItemLongClickListener(new MagazineItemLongClickListener(this));
    messageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, MagazineData.messages);
    ((ListView) findViewById(R.id.messages)).setAdapter(messageAdapter);
    handler = new DukMagazineHandler(this);
    requester = new Requester(handler);
    downloader = new Downloader(handler);
    // A missing file or key gives "0". The value must parse as an int. Requester reverses the list
    // when it is 1.
    Config.sortOrder = Integer.parseInt(readProperties(Config.sdCardDir + Config.sortConfigFile)
       .getProperty("sortlog", "0"));
    startService(new Intent(this, MagazineService.class));
    handler.sendEmptyMessage(4);
    handler.sendEmptyMessage(1015);
    handler.sendEmptyMessage(1021);
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshDisplay();
  }

  /**
   * Returns an empty set when the file cannot be opened, so callers never check for null. An error
   * in the middle of load keeps the entries read so far.
   */
  static Properties readProperties(String path) {
    Properties properties = new Properties();
    try {
      FileInputStream in = new FileInputStream(path);
      properties.load(in);
      in.close();
    } catch (IOException e) {
    }
    return properties;
  }

  /** Log of an issue: 1 when its file is missing, else 2 when read was 2, else 0. */
  static int logState(String path, Object read) {
    // A missing file gives 1 whatever read holds. An existing file with read "2" gives 2. A null
    // read becomes "null" through String.valueOf and gives 0.
    return !new File(path).exists() ? 1 : "2".equals(String.valueOf(read)) ? 2 : 0;
  }

  /**
   * Loads the existing file first, so urls no longer listed keep their entries. Each listed url is
   * then overwritten with its current Log. Write errors are ignored.
   */
  void saveLoadLog() {
    String path = Config.sdCardDir + Config.cartoonConfigFile;
    Properties log = readProperties(path);
    for (HashMap<String, Object> item : MagazineData.magazineList) {
      log.setProperty(item.get("pres_url").toString(), item.get("Log").toString());
    }
    try {
      new File(Config.sdCardDir).mkdirs();
      FileOutputStream out = new FileOutputStream(path);
      log.store(out, null);
      out.close();
    } catch (IOException e) {
    }
  }

  void download(String url) {
    new AlertDialog.Builder(this).setTitle("下载").setMessage("是否下载 " + url)
       .setPositiveButton("确定", new StartDownloadListener(this, url))
       .setNegativeButton("取消", new NoOpDialogListener(this)).show();
  }

  /**
   * Recomputes every Log from whether its file exists. A deleted file falls back to 1, and a read
   * mark survives only while its file is present.
   */
  void updateData() {
    for (HashMap<String, Object> item : MagazineData.magazineList) {
      item.put("Log", logState(item.get("pres_path").toString(), item.get("Log")));
    }
    saveLoadLog();
    listAdapter.notifyDataSetChanged();
  }

  void updateServer() {
    new AlertDialog.Builder(this).setTitle("无法连接服务器").setMessage("是否使用本地数据？")
       .setPositiveButton("确定", new DataRefreshListener(this))
       .setNegativeButton("取消", new DismissDialogAltListener(this)).show();
  }

  void handleUrl(String url) {
    new AlertDialog.Builder(this).setTitle("下载失败").setMessage(url)
       .setPositiveButton("重试", new RetryLoadListener(this))
       .setNegativeButton("取消", new DismissDialogListener(this)).show();
  }

  /**
   * onResume calls this, so a login or list change made while the reader was open shows on return.
   */
  void refreshDisplay() {
    if (isLoggedIn) {
      userNameText.setText(loginName);
    }
    listAdapter.notifyDataSetChanged();
    messageAdapter.notifyDataSetChanged();
  }

  void updateLoadLog(int position) {
    MagazineData.magazineList.get(position).put("Log", 2);
    saveLoadLog();
    listAdapter.notifyDataSetChanged();
  }

  /**
   * True only when an active network is connected; otherwise it toasts and returns false.
   */
  boolean checkRegistration() {
    NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (info != null && info.isConnected()) {
      return true;
    }
    Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
    return false;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add("下载管理");
    return true;
  }

  /**
   * Any menu item shows one line per running download, "url  percent%", taken from Downloader's
   * table in Hashtable order.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    String rows = "";
    for (Map.Entry<String, Integer> e : downloader.percents.entrySet()) {
      rows += e.getKey() + "  " + e.getValue() + "%\n";
    }
    new AlertDialog.Builder(this).setTitle("下载管理").setMessage(rows).show();
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return super.onKeyDown(keyCode, event);
    }
    // Returning true consumes the back key, so the activity stays open until ExitDialogListener
    // acts on the chosen item.
    new AlertDialog.Builder(this).setTitle("退出")
       .setItems(new String[] {"去电子市场评分并退出", "退出", "取消"}, new ExitDialogListener(this)).show();
    return true;
  }
}
