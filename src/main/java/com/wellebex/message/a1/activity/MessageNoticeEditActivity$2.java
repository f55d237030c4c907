package com.wellebex.message.a1.activity;

import com.ali.fixHelper;

import java.util.TimerTask;

/**
 * A Timer calls run() on its own background thread, not on the UI thread.
 */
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

  public native void run();
}
