/*
 * Turns message codes posted from background work into UI updates on the main magazine activity,
 * running on the looper of the thread that created the handler. handleMessage maps each what value
 * to a private helper. Several helpers read shared static results from MagazineData, such as the
 * user name, download URL and current URL, so these must be set before the message is posted.
 */
package alretra.yt.yht.nygirl7.UI;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import alretra.yt.yht.data.MagazineData;

/**
 * Main Magazine activity message handler.
 */
final class DukMagazineHandler extends Handler {
  private DukMagazine magazine;

  DukMagazineHandler(DukMagazine magazine) {
    this.magazine = magazine;
  }

  @Override
  public final void handleMessage(Message msg) {
    // Unlisted codes do nothing here, and every message, handled or not, still reaches
    // super.handleMessage afterwards.
    switch (msg.what) {
    case 2:
      verifySuccess();
      break;

    case 1:
      updateDisplay();
      break;

    case 3:
      updateMessage();
      break;

    case 4:
      updateMagDisplay();
      break; // end case 4

    case 5:
      show_alert_download(MagazineData.downloadUrl);
      break; // end case 5

    case 1012:
      updateData();
      break; // end case 1012

    case 1013:
      updateServer();
      break; // end case 1013

    case 1014:
      handleCurrentUrl();
      break; // end case 1014

    case 1015:
      updateCategories();
      break; // end case 1015

    case 1021:
      updatePrices();
      break; // end case 1021

    }
    super.handleMessage(msg);
  }

  /**
   * Code 2 shows the name, swaps the login button image and sets DukMagazine's static login flag
   * and name, which other screens can read.
   */
  private void verifySuccess() {
    magazine.userNameText.setText(MagazineData.userName);
    magazine.loginButton.setBackgroundResource(R.drawable.login_up);
    DukMagazine.isLoggedIn = true;
    DukMagazine.loginName = MagazineData.userName;
    Toast.makeText(magazine, "登陆成功", Toast.LENGTH_SHORT).show();
  }

  private void updateDisplay() {
    // The list is hidden around the adapter notification and then shown again, so it reappears
    // with the refreshed MagazineData content.
    magazine.listView.setVisibility(View.GONE);
    magazine.listAdapter.notifyDataSetChanged();
    magazine.listView.setVisibility(View.VISIBLE);
  }

  private void updateMessage() {
    magazine.messageAdapter.notifyDataSetChanged();
  }

  private void updateMagDisplay() {
    // Code 4 sends request type 3 with the shared DukMagazine.requestData before refreshing the
    // display.
    magazine.requester.sendRequest(null, 3, 0, DukMagazine.requestData);
    magazine.refreshDisplay();
  }
  /**
   * Codes 1021 and 1015 send request types 0 and 1 with no parameters and no extra data.
   */
  private void updatePrices() {
    magazine.requester.sendRequest(null, 0, 0, null);
  }
  private void updateCategories() {
    magazine.requester.sendRequest(null, 1, 0, null);
  }

  private void updateData() {
    magazine.updateData();
  }

  private void updateServer() {
    magazine.updateServer();
  }

  private void handleCurrentUrl() {
    magazine.handleUrl(MagazineData.currentUrl);
  }

  private void show_alert_download(String url) {
    magazine.download(url);
  }
}
