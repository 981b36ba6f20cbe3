/*
 * Holds mutable static settings shared across the app: identifiers, a timeout, a server base
 * address and storage paths on external storage. Most paths are built from vendor and dbSuffix
 * when the class initialises, so changing those fields later does not update the strings already
 * built.
 */
package alretra.yt.yht.nygirl7.UI;

/**
 *
 * Configs defined for each application.
 *
 */
public final class Config {
  public static String dataVersion = "01.06.06";
  public static String clientVersion = "1.2";
  public static String idKey = "magazine_id";
  public static String appName = "Android_Magazine";
  private static String dbSuffix = "_MG2007";
  public static boolean debugMode = false;
  public static boolean enableFlag = true;
  private static String vendor = "alretra";
  public static int appId = 2271;
  public static String title = "青涩女孩";
  private static int initialState = 0;
  public static String packagePrefix = vendor + ".yt.yht.nygirl7.UI";
  public static int timeoutMs = 10000;
  public static String serverUrl = "http://203.0.113.10/magazine";
  /**
   * Ends with a slash, so callers such as SortToggleListener append file names like sortConfigFile
   * directly.
   */
  public static String sdCardDir = "/sdcard/" + Config.vendor + "/"
     + Config.dbSuffix + "/";
  public static String cartoonConfigFile = vendor + "_CartoonConfig.txt";
  public static String sortConfigFile = vendor + "_SortConfig.txt";
  /**
   * Only 0 or 1 in this package: SortToggleListener flips it, and MagazineItemClickListener uses
   * it to pick the neighbouring entry.
   */
  public static int sortOrder = 0;
  public static String pageNumFile = "Mag_pagenum.txt";
  public static String imageDir = "/sdcard/" + vendor + "/DownLoad/" + dbSuffix
     + "/image";
  public static String advImageDir = "/sdcard/" + vendor + "/DownLoad/" + dbSuffix
     + "/ADVimage";
  public static final String dbName = vendor + "DB_" + dbSuffix + ".db";
  public static String downloadDir = "/sdcard/" + vendor + "/DownLoad/" + dbSuffix;
}
