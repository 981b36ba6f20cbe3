package alretra.yt.yht.nygirl7.UI;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import alretra.yt.yht.data.MagazineData;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Stand-in for the device: starts the stub server and DukMagazine in Robolectric, and prints the
 * main screen. Start: mvn -q test -Dtest=Launcher [-Ddata=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  private static HttpServer server;

  static void prepare() throws Exception {
    if (server == null) {
      server = StubServer.start(System.getProperty("data", "stubs/data"), 0);
    }
    String dir = Files.createTempDirectory("magazine").toString();
    Config.sdCardDir = dir + "/";
    Config.downloadDir = dir + "/DownLoad";
  }

  static DukMagazine launch() throws Exception {
    MagazineData.magazineList = new ArrayList<>();
    MagazineData.messages.clear();
    DukMagazine.isLoggedIn = false;
    Config.sortOrder = 0;
    DukMagazine magazine = Robolectric.buildActivity(DukMagazine.class).setup().get();
    Intent service = shadowOf(magazine).getNextStartedService();
    if (service != null) {
      Robolectric.buildService(MagazineService.class, service).create();
    }
    run(30, () -> !MagazineData.magazineList.isEmpty());
    run(3, () -> false);
    return magazine;
  }

  static void run(int tenths, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < tenths && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  static String row(DukMagazine magazine, int position) {
    return ((TextView) magazine.listAdapter.getView(position, null, magazine.listView)).getText().toString();
  }

  @Test
  public void start() throws Exception {
    prepare();
    DukMagazine magazine = launch();
    System.out.println(magazine.getTitle());
    for (int i = 0; i < magazine.listAdapter.getCount(); i++) {
      System.out.println(" " + row(magazine, i));
    }
    for (String message : MagazineData.messages) {
      System.out.println("  " + message);
    }
  }
}
