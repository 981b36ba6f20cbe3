/*
 * Shows a single TextView, e.g. the title followed by "  版本 " and Config.clientVersion.
 */
package alretra.yt.yht.nygirl7.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the magazine's title and the client version.
 */
public class MoreActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    text.setText(Config.title + "  版本 " + Config.clientVersion);
    setContentView(text);
  }
}
