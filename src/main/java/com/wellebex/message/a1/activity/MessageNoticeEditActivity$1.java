/*
 * Keeps the notice editor's save menu item enabled only while the edit field holds text that is
 * non-empty after trimming, by checking again after every change of the field.
 */
package com.wellebex.message.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class MessageNoticeEditActivity$1
  implements TextWatcher
{
  final MessageNoticeEditActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3995, 3996, 3997});
  }

  MessageNoticeEditActivity$1(MessageNoticeEditActivity activity)
  {
    this.this$0 = activity;
  }

  public void afterTextChanged(Editable editable)
  {
    // Save is possible only with some text.
    if (MessageNoticeEditActivity.access$000(this.this$0) != null) {
      // For example, text of only spaces such as "   " trims to length 0 and disables the item,
      // while " a " trims to "a" and enables it.
      MessageNoticeEditActivity.access$000(this.this$0).setEnabled(editable.toString().trim().length() > 0);
    }
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
