package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

class MessageSysListActivity$3
  implements Runnable
{
  final MessageSysListActivity this$0;
  /**
   * Captured at construction, so run() acts on the message it was created for, even after later
   * messages arrive.
   */
  final BaseCustomMessageEntity val$customMessageEntity;

  static
  {
    fixHelper.fixfunc(new int[]{9282, 1});
  }

  MessageSysListActivity$3(MessageSysListActivity activity, BaseCustomMessageEntity customMessageEntity)
  {
    this.this$0 = activity;
    this.val$customMessageEntity = customMessageEntity;
  }

  public native void run();
}
