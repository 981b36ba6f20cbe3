/*
 * Robolectric tests that start the app through Launcher before each test and drive both screens by
 * clicks, dialogs and the main looper. They check list rows, saved log values, toasts,
 * notifications and downloaded files. Requests and downloads run on real threads, so helpers wait
 * with Launcher.run until a condition holds and then assert it. Static state in DukMagazine and
 * MagazineData is shared between screens; tests clear the login flag before waiting on it.
 */
package alretra.yt.yht.nygirl7.UI;

import static android.content.DialogInterface.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.*;

import alretra.yt.yht.data.MagazineData;
import alretra.yt.yht.notification.NotificationHolder;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The app's jobs, started as Launcher starts it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * In the default newest-first order, ISSUE2 is row 0 and ISSUE1 is row 1.
   */
  static final String ISSUE1 = "http://203.0.113.10/2271/2011-01.zip";
  static final String ISSUE2 = "http://203.0.113.10/2271/2011-02.zip";
  DukMagazine magazine;

  @Before
  public void start() throws Exception {
    Launcher.prepare();
    magazine = Launcher.launch();
  }

  String row(int position) {
    return Launcher.row(magazine, position);
  }

  static AlertDialog latest() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /**
   * idle runs every posted task, so a button's effect is visible before the next check.
   */
  static void click(int button) {
    latest().getButton(button).performClick();
    shadowOf(getMainLooper()).idle();
  }

  /**
   * Asserts again, so a wait that ends without the condition fails here.
   */
  static void await(BooleanSupplier done) throws Exception {
    Launcher.run(30, done);
    assertTrue(done.getAsBoolean());
  }

  /**
   * Reads the Log value saved for an issue url, or null when none is saved.
   */
  static String log(String url) {
    return DukMagazine.readProperties(Config.sdCardDir + Config.cartoonConfigFile).getProperty(url);
  }

  /**
   * Copies the sample ZIP to where Downloader.fileOf(ISSUE1) points, as if it had been downloaded.
   * Files.copy throws if the target already exists.
   */
  static File place() throws Exception {
    File file = new File(Config.downloadDir, "2011-01.zip");
    file.getParentFile().mkdirs();
    return Files.copy(new File("stubs/data/2271/2011-01.zip").toPath(), file.toPath()).toFile();
  }

  static MagazineRead read(String path, String nextUrl) {
    return Robolectric.buildActivity(MagazineRead.class,
        new Intent().putExtra("filepath", path).putExtra("NextUrl", nextUrl)).setup().get();
  }

  /** Fills the latest dialog's edits (id, text, ...), clicks button. */
  static void fill(int button, Object... idsAndTexts) {
    // idsAndTexts alternates an edit id and its text. With no pairs, the button is only clicked.
    Dialog dialog = ShadowDialog.getLatestDialog();
    for (int i = 0; i < idsAndTexts.length; i += 2) {
      ((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
    }
    dialog.findViewById(button).performClick();
  }

  static void register(String name, String pass) {
    fill(R.id.registok, R.id.registname, name, R.id.registpass, pass, R.id.registemail, "mail@site.com");
  }

  static void login(String name, String pass) {
    fill(R.id.logindialogokbtn, R.id.ueserid, name, R.id.ueserpass, pass);
  }

  static void awaitLogin() throws Exception {
    // Clears the flag first, so the wait sees this login and not an earlier one.
    DukMagazine.isLoggedIn = false;
    await(() -> DukMagazine.isLoggedIn);
  }

  @Test
  public void startListsIssuesNewestFirstWithMessagesAndNotification() {
    assertEquals("青涩女孩", magazine.getTitle());
    // The default sort 0 keeps the server's order, which puts 2011-02 above 2011-01.
    assertEquals("2011-02  未下载", row(0));
    assertEquals("2011-01  未下载", row(1));
    assertTrue(MagazineData.messages.containsAll(Arrays.asList("包月价格：每月 5 元", "分类：美容")));
    assertEquals(1, shadowOf(NotificationHolder.notificationManager).size());
  }

  @Test
  public void downloadAsksFirstAndShowsProgressUntilDone() throws Exception {
    magazine.listView.performItemClick(null, 1, 1);
    // Cancelling the confirm dialog must start nothing.
    click(BUTTON_NEGATIVE);
    assertTrue(magazine.downloader.percents.isEmpty());
    magazine.listView.performItemClick(null, 1, 1);
    latest().getButton(BUTTON_POSITIVE).performClick();
    // Runs one task at a time until the url is registered, so the menu opens while the download is
    // still listed.
    while (magazine.downloader.percents.isEmpty()) {
      shadowOf(getMainLooper()).runOneTask();
    }
    shadowOf(magazine).clickMenuItem(0);
    assertTrue(shadowOf(latest()).getMessage().toString().startsWith(ISSUE1 + "  "));
    await(() -> row(1).endsWith("已下载"));
    // "0" is saved for a downloaded issue.
    assertEquals("0", log(ISSUE1));
  }

  @Test
  public void failedDownloadOffersRetry() throws Exception {
    magazine.download("http://203.0.113.10/none.zip");
    click(BUTTON_POSITIVE);
    // The unknown file fails, and the failure dialog offers 重试.
    await(() -> latest().getButton(BUTTON_POSITIVE).getText().equals("重试"));
    AlertDialog failed = latest();
    click(BUTTON_POSITIVE);
    // Retrying leads to another dialog; cancelling it leaves nothing showing.
    await(() -> latest() != failed);
    click(BUTTON_NEGATIVE);
    assertFalse(latest().isShowing());
  }

  @Test
  public void openMarksReadOrAsksAgainWhenDeleted() throws Exception {
    File file = place();
    // updateData finds the placed file and sets Log 0, so the click opens the reader. NextUrl is
    // the newer issue on row 0.
    magazine.updateData();
    magazine.listView.performItemClick(null, 1, 1);
    assertEquals(ISSUE2, shadowOf(magazine).getNextStartedActivity().getStringExtra("NextUrl"));
    // A new launch reads the saved Log 2, which shows as read.
    magazine = Launcher.launch();
    assertEquals("2011-01  已阅读", row(1));
    file.delete();
    // With the file gone, the click toasts and resets the row to not downloaded.
    magazine.listView.performItemClick(null, 1, 1);
    assertEquals("此文件已被删除，请重新下载！", ShadowToast.getTextOfLatestToast());
    assertEquals("2011-01  未下载", row(1));
  }

  @Test
  public void sortIsKeptForTheNextStart() throws Exception {
    // The toggle reverses the rows, and a new launch reads the saved order.
    magazine.findViewById(R.id.sort).performClick();
    assertEquals("2011-01  未下载", row(0));
    magazine = Launcher.launch();
    assertEquals("2011-01  未下载", row(0));
  }

  @Test
  public void longPressDeletes() throws Exception {
    File file = place();
    magazine.listView.getChildAt(1).performLongClick();
    // Item 0 of the context menu deletes the file and saves Log "1".
    shadowOf(latest()).clickOnItem(0);
    assertFalse(file.exists());
    assertEquals("1", log(ISSUE1));
  }

  @Test
  public void promotedPackageDownloadsAfterConfirm() throws Exception {
    magazine.findViewById(R.id.oupengalt).performClick();
    click(BUTTON_POSITIVE);
    // The promoted package is saved under its url's last path part.
    await(new File(Config.downloadDir, "oupeng-Android-6.1.apk")::exists);
  }

  @Test
  public void moreOpensMoreActivity() {
    magazine.findViewById(R.id.more).performClick();
    assertEquals(MoreActivity.class.getName(), shadowOf(magazine).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backOffersCancelOrMarketAndExit() {
    magazine.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    // Item 2 closes the dialog without leaving.
    shadowOf(latest()).clickOnItem(2);
    magazine.onKeyDown(KeyEvent.KEYCODE_BACK, null);
    // The manager allows every permission check but turns System.exit into a SecurityException.
    // The exit path therefore returns here instead of ending the test run, and fail() is reached
    // only if no exit happened.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) {
      }

      public void checkExit(int status) {
        throw new SecurityException();
      }
    });
    try {
      shadowOf(latest()).clickOnItem(0);
      fail();
    } catch (SecurityException e) {
      System.setSecurityManager(null);
    }
    // Exiting opens the market page for the package, stops MagazineService, removes its
    // notification and finishes the screen.
    assertEquals("market://details?id=alretra.yt.yht.nygirl7.UI", shadowOf(magazine).getNextStartedActivity().getDataString());
    assertEquals(MagazineService.class.getName(), shadowOf(magazine).getNextStoppedService().getComponent().getClassName());
    assertEquals(0, shadowOf(NotificationHolder.notificationManager).size());
    assertTrue(magazine.isFinishing());
  }

  @Test
  public void serverDownKeepsLocalData() throws Exception {
    // A path with no reply makes the request fail, which leads to the local-data dialog.
    Config.serverUrl = "http://203.0.113.10/none";
    DukMagazine.handler.sendEmptyMessage(4);
    await(() -> latest() != null);
    // The url is restored before accepting, so later requests reach the server again.
    Config.serverUrl = "http://203.0.113.10/magazine";
    click(BUTTON_POSITIVE);
    // ISSUE1 has no file, so its saved log is 1.
    assertEquals("1", log(ISSUE1));
  }

  @Test
  public void registeredOnMainLogsInFromReader() throws Exception {
    magazine.loginButton.performClick();
    // The login dialog's register link opens the register dialog.
    fill(R.id.toregist);
    register("mainuser", "secret1");
    awaitLogin();
    assertEquals("mainuser", magazine.userNameText.getText().toString());
    MagazineRead reader = read(place().getPath(), "");
    reader.findViewById(R.id.user).performClick();
    fill(R.id.tologin);
    login("mainuser", "secret1");
    awaitLogin();
    assertEquals("mainuser", ((TextView) reader.findViewById(R.id.user)).getText().toString());
  }

  @Test
  public void registeredInReaderLogsInOnMain() throws Exception {
    // Registers from the reader, then logs in from the main screen.
    read(place().getPath(), "").findViewById(R.id.user).performClick();
    register("readuser", "secret2");
    awaitLogin();
    magazine.loginButton.performClick();
    login("readuser", "secret2");
    awaitLogin();
    assertEquals("readuser", magazine.userNameText.getText().toString());
  }

  @Test
  public void refusedInputAndAnswers() throws Exception {
    magazine.loginButton.performClick();
    fill(R.id.toregist);
    // An empty name and a 5-character password are each refused with a toast; 6 characters is the
    // minimum.
    register("", "secret3");
    assertEquals("用户名称不能为空", ShadowToast.getTextOfLatestToast());
    fill(R.id.tologin);
    assertTrue(magazine.loginDialog.isShowing());
    MagazineRead reader = read(place().getPath(), "");
    reader.findViewById(R.id.user).performClick();
    register("shortpass", "12345");
    assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
    fill(R.id.tologin);
    fill(R.id.toregist);
    assertTrue(reader.registerDialog.isShowing());
    // Registering a new name logs in. Registering it again, and logging in with the wrong
    // password, each put the server's refusal into messages.
    register("taken", "secret3");
    awaitLogin();
    reader.findViewById(R.id.user).performClick();
    register("taken", "secret4");
    magazine.loginButton.performClick();
    login("taken", "secret4");
    await(() -> MagazineData.messages.containsAll(Arrays.asList("用户名已被注册", "用户名或密码错误")));
  }

  @Test
  public void pagesGoBothWaysAndStopAtTheEnds() throws Exception {
    // Expected colour of pixel (0,0) on pages 1, 2 and 3.
    int[] colors = {0xfff4c2c2, 0xffc2d8f4, 0xffc9f4c2};
    MagazineRead reader = read(place().getPath(), "");
    for (int click = 0; click < 7; click++) {
      // Three next clicks, then four previous. Next on page 3 with an empty NextUrl stays on page
      // 3, and previous on page 1 stays on page 1.
      int page = new int[] {1, 2, 3, 3, 2, 1, 1}[click];
      assertEquals("第" + page + "页", reader.pageText.getText());
      assertEquals(colors[page - 1], ((BitmapDrawable) ((ImageView) reader.findViewById(R.id.page)).getDrawable()).getBitmap().getPixel(0, 0));
      reader.findViewById(click < 3 ? R.id.next : R.id.previous).performClick();
    }
    assertFalse(reader.isFinishing());
  }

  @Test
  public void lastPageOffersTheNextIssueOnTheMainScreen() throws Exception {
    MagazineRead reader = read(place().getPath(), ISSUE2);
    // From page 1 of 3, the third click is on the last page and hands ISSUE2 to the main screen.
    for (int i = 0; i < 3; i++) {
      reader.findViewById(R.id.next).performClick();
    }
    assertTrue(reader.isFinishing());
    // Runs message 5 on the main screen, which shows the confirm dialog.
    shadowOf(getMainLooper()).idle();
    click(BUTTON_POSITIVE);
    await(new File(Config.downloadDir, "2011-02.zip")::exists);
  }

  @Test
  public void unreadableFileGivesToast() {
    // pom.xml is not a ZIP, so the reader toasts and finishes.
    assertTrue(read("pom.xml", "").isFinishing());
    assertEquals("无法打开此文件，请重新下载！", ShadowToast.getTextOfLatestToast());
  }
}
