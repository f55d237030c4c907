/*
 * Timer task that forces the soft keyboard open for the notice editor; it runs once on the Timer's
 * own worker thread, not the UI thread.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;

import java.util.TimerTask;

class MessageNoticeEditActivity$2 extends TimerTask
{
  final MessageNoticeEditActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3838, 1});
  }

  MessageNoticeEditActivity$2(MessageNoticeEditActivity activity)
  {
    this.this$0 = activity;
  }

  public void run()
  {
    InputMethodManager imm = (InputMethodManager) this.this$0.getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService can return null, and then no keyboard is shown.
    if (imm != null) {
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
  }
}
