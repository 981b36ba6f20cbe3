/*
 * Validates the registration fields of the magazine reached through owner.parent. When all checks
 * pass, it stores the fields in registerParams and asks checkRegistration whether to send request
 * type 2. The result is kept in the static DukMagazine.registerChecked. The register dialog closes
 * whether or not the request was sent, and validation stops at the first failing field.
 */
package alretra.yt.yht.nygirl7.UI;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Register click handler.
 */
final class RegisterDialogClickListener implements View.OnClickListener {
  private RegisterDialogOwner owner;

  RegisterDialogClickListener(RegisterDialogOwner owner) {
   this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    String tmpname = owner.parent.magazine.registerNameEdit.getText().toString();
    String tmppass = owner.parent.magazine.registerPassEdit.getText().toString();
    String tmpreemail = owner.parent.magazine.registerEmailEdit.getText().toString();
    if ("".equals(tmpname)) {
      Toast.makeText(owner.parent.magazine, "用户名称不能为空", Toast.LENGTH_SHORT).show();
    } else if (tmpname.length()>12) {
      Toast.makeText(owner.parent.magazine, "用户名称过长", Toast.LENGTH_SHORT).show();
    } else if ("".equals(tmppass)) {
      Toast.makeText(owner.parent.magazine, "密码不能为空", Toast.LENGTH_SHORT).show();
    } else if (tmppass.length()<6) {
      Toast.makeText(owner.parent.magazine, "密码不能少于6位", Toast.LENGTH_SHORT).show();
    } else if (!Pattern.matches(
       "[a-zA-Z0-9][a-zA-Z0-9._-]{2,16}[a-zA-Z0-9]@[a-zA-Z0-9]+\\.[a-zA-Z0-9]+",
       tmpreemail)) {
      Toast.makeText(owner.parent.magazine, "邮箱输入错误", Toast.LENGTH_SHORT).show();
    } else {
      owner.parent.magazine.registerParams.put("User_name",tmpname);
      owner.parent.magazine.registerParams.put("UesrPass",tmppass);
      owner.parent.magazine.registerParams.put("UesrReEmail",tmpreemail);
      // The check result is stored statically before use, so other code can see whether this
      // registration attempt was accepted.
      DukMagazine.registerChecked = owner.parent.magazine.checkRegistration();
      if (DukMagazine.registerChecked) {
        owner.parent.magazine.requester.sendRequest(owner.parent.magazine.registerParams, 2, 0, null);
      }
      owner.parent.magazine.registerDialog.cancel();
    }
  }
}
