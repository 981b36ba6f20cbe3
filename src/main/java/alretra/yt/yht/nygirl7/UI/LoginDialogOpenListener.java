package alretra.yt.yht.nygirl7.UI;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * Login-dialog button click handler.
 */
final class LoginDialogOpenListener implements View.OnClickListener {
  final MagazineRead reader;

  LoginDialogOpenListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    reader.loginDialog = new Dialog(reader);
    reader.loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    reader.loginDialog.setContentView(R.layout.logindialog);
    Button regist = (Button) reader.loginDialog.findViewById(R.id.toregist);
    Button loginok = (Button) reader.loginDialog.findViewById(R.id.logindialogokbtn);
    reader.loginIdEdit = (EditText) reader.loginDialog.findViewById(R.id.ueserid);
    reader.loginPassEdit = (EditText) reader.loginDialog.findViewById(R.id.ueserpass);
    regist.setOnClickListener(new RegisterButtonListener(this));
    loginok.setOnClickListener(new LoginButtonListener(this));
    reader.registerDialog.cancel();
    reader.loginDialog.show();
  }
}
