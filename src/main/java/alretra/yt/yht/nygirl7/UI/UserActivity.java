/*
 * Base of both screens: builds the login and register dialogs from their layouts with click
 * listeners chosen by the caller, and sends login requests through requester, which each subclass
 * sets in onCreate. Each open creates a new Dialog and rebinds the edit fields, so they always
 * refer to the latest dialog.
 */
package alretra.yt.yht.nygirl7.UI;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import java.util.HashMap;

/**
 * Screen with the login and register dialogs and the requests they send.
 */
public abstract class UserActivity extends Activity {
  Requester requester;
  Dialog loginDialog;
  Dialog registerDialog;
  EditText loginIdEdit;
  EditText loginPassEdit;
  EditText registerNameEdit;
  EditText registerPassEdit;
  EditText registerRePassEdit;
  EditText registerEmailEdit;
  /**
   * MagazineRead.prepareRegistration puts the app id here.
   */
  HashMap<String, String> registerParams = new HashMap<String, String>();

  void openLoginDialog(View.OnClickListener toRegister, View.OnClickListener ok) {
    loginDialog = new Dialog(this);
    loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    loginDialog.setContentView(R.layout.logindialog);
    loginIdEdit = loginDialog.findViewById(R.id.ueserid);
    loginPassEdit = loginDialog.findViewById(R.id.ueserpass);
    loginDialog.findViewById(R.id.toregist).setOnClickListener(toRegister);
    loginDialog.findViewById(R.id.logindialogokbtn).setOnClickListener(ok);
    loginDialog.show();
  }

  void openRegisterDialog(View.OnClickListener ok, View.OnClickListener toLogin) {
    registerDialog = new Dialog(this);
    registerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    registerDialog.setContentView(R.layout.registerdialog);
    registerNameEdit = registerDialog.findViewById(R.id.registname);
    registerPassEdit = registerDialog.findViewById(R.id.registpass);
    registerRePassEdit = registerDialog.findViewById(R.id.registrepass);
    registerEmailEdit = registerDialog.findViewById(R.id.registemail);
    registerDialog.findViewById(R.id.registok).setOnClickListener(ok);
    registerDialog.findViewById(R.id.tologin).setOnClickListener(toLogin);
    registerDialog.show();
  }

  /**
   * openLoginDialog must run first so the edits exist. Sends type 2, page 0. When the answer is
   * "ok", Requester stores User_name as the logged-in name.
   */
  void sendLogin() {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("User_name", loginIdEdit.getText().toString());
    params.put("UesrPass", loginPassEdit.getText().toString());
    requester.sendRequest(params, 2, 0, null);
  }
}
