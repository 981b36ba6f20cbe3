/*
 * Reader screen: opens the ZIP passed as "filepath", takes its file entries sorted by name as
 * pages, and shows the image at pageIndex. Page buttons move pageIndex and call showPage. Past the
 * last page, "NextUrl" is handed to the main screen. A timer task runs every second until destroy.
 * A login here writes DukMagazine's static login state, so both screens agree.
 */
package alretra.yt.yht.nygirl7.UI;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.*;

import alretra.yt.yht.data.MagazineData;

import java.io.IOException;
import java.io.InputStream;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reader: shows the pages of an issue, a ZIP of page images in entry-name order.
 */
public class MagazineRead extends UserActivity {
  /**
   * Index into pages, starting at 0.
   */
  int pageIndex;
  TextView pageText;
  ReadMessageHandler handler;
  /**
   * May be null or empty, which means there is no next issue.
   */
  String nextUrl;
  ArrayList<String> pages = new ArrayList<String>();
  private ZipFile zip;
  private ImageView pageImage;
  private Button userButton;
  private final Timer timer = new Timer();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.read);
    pageImage = findViewById(R.id.page);
    pageText = findViewById(R.id.pagetext);
    userButton = findViewById(R.id.user);
    userButton.setOnClickListener(new UserButtonListener(this));
    findViewById(R.id.previous).setOnClickListener(new PreviousPageListener(this));
    findViewById(R.id.next).setOnClickListener(new NextPageListener(this));
    findViewById(R.id.legend).setOnClickListener(new ReadLegendDownloadListener(this));
    findViewById(R.id.legendalt).setOnClickListener(new ReadLegendDownloadAltListener(this));
    findViewById(R.id.oupeng).setOnClickListener(new ReadOupengDownloadListener(this));
    findViewById(R.id.oupengalt).setOnClickListener(new ReadOupengDownloadAltListener(this));
    handler = new ReadMessageHandler(this);
    requester = new Requester(handler);
    nextUrl = getIntent().getStringExtra("NextUrl");
    try {
      zip = new ZipFile(getIntent().getStringExtra("filepath"));
      // Directory entries are skipped, so only files count as pages.
      for (ZipEntry entry : Collections.list(zip.entries())) {
        if (!entry.isDirectory()) {
          pages.add(entry.getName());
        }
      }
    } catch (IOException e) {
      // Returns before showPage and the timer, both of which need an open zip.
      Toast.makeText(this, "无法打开此文件，请重新下载！", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    // Plain String order, so "page10" sorts before "page2". Page names must sort in reading order.
    Collections.sort(pages);
    showPage();
    pageText.setText("第1页");
    // Starts at once and repeats every 1000 ms; onDestroy cancels it.
    timer.schedule(new ReadRefreshTimerTask(this), 0, 1000);
  }

  @Override
  protected void onDestroy() {
    timer.cancel();
    super.onDestroy();
  }

  void showPage() {
    try {
      // pageIndex must index pages. The entry stream is closed after decoding.
      InputStream in = zip.getInputStream(zip.getEntry(pages.get(pageIndex)));
      pageImage.setImageBitmap(BitmapFactory.decodeStream(in));
      in.close();
    } catch (IOException e) {
      Toast.makeText(this, "无法读取此页", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Leaves the url in MagazineData.downloadUrl, sends 5 to the main screen's handler, then
   * finishes so the main screen is shown.
   */
  void download(String url) {
    MagazineData.downloadUrl = url;
    DukMagazine.handler.sendEmptyMessage(5);
    finish();
  }

  void updateUser() {
    if (DukMagazine.isLoggedIn) {
      userButton.setText(DukMagazine.loginName);
    }
  }

  /**
   * Copies the userName that Requester stored into the shared login state and closes whichever
   * dialogs exist.
   */
  void refreshView() {
    DukMagazine.isLoggedIn = true;
    DukMagazine.loginName = MagazineData.userName;
    if (loginDialog != null) {
      loginDialog.cancel();
    }
    if (registerDialog != null) {
      registerDialog.cancel();
    }
    updateUser();
  }

  void prepareRegistration() {
    // Adds the app id under Config.idKey, so a registration request carries it.
    registerParams.put(Config.idKey, String.valueOf(Config.appId));
  }
}
