/*
 * Validates the reader's registration form. When every check passes, it stores the four fields in
 * registerParams, calls prepareRegistration, sends request type 2 and closes the dialog. Checks
 * run in order and stop at the first failure, which is reported with a short toast.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Register click handler.
 */
final class RegisterClickListener implements View.OnClickListener {
  private MagazineRead reader;

  RegisterClickListener(MagazineRead reader) {
    this.reader = reader;
  }

  @Override
  public final void onClick(View v) {
    String tmpname = reader.registerNameEdit.getText().toString();
    String tmppass = reader.registerPassEdit.getText().toString();
    String tmprepass = reader.registerRePassEdit.getText().toString();
    String tmpreemail = reader.registerEmailEdit.getText().toString();
    // The name must be 1 to 12 characters, and the password must have at least 6 characters.
    if ("".equals(tmpname)) {
      Toast.makeText(reader, "用户名称不能为空不能为空", Toast.LENGTH_SHORT).show();
    } else if (tmpname.length()>12) {
      Toast.makeText(reader, "用户名称过长", Toast.LENGTH_SHORT).show();
    } else if ("".equals(tmppass)) {
      Toast.makeText(reader, "密码不能为空", Toast.LENGTH_SHORT).show();
    } else if (tmppass.length()<6) {
      Toast.makeText(reader, "密码不能少于6位", Toast.LENGTH_SHORT).show();
    } else if (!Pattern.matches(
       "[a-zA-Z0-9][a-zA-Z0-9._-]{2,16}[a-zA-Z0-9]@[a-zA-Z0-9]+\\.[a-zA-Z0-9]+",
       tmpreemail)) {
      Toast.makeText(reader, "邮箱输入错误", Toast.LENGTH_SHORT).show();
    } else {
      reader.registerParams.put("User_name",tmpname);
      reader.registerParams.put("UesrPass",tmppass);
      reader.registerParams.put("UesrRePass",tmprepass);
      reader.registerParams.put("UesrReEmail",tmpreemail);
      reader.prepareRegistration();
      reader.requester.sendRequest(reader.registerParams, 2, 0, null);
      reader.registerDialog.cancel();
    }
  }
}
