package alretra.yt.yht.data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data shared by the screens: the magazine list, the user and the server's messages.
 */
public final class MagazineData {
  public static ArrayList<HashMap<String, Object>> magazineList = new ArrayList<HashMap<String, Object>>();
  public static ArrayList<String> messages = new ArrayList<String>();
  public static String userName;
  public static String currentUrl;
  public static String downloadUrl;
}
