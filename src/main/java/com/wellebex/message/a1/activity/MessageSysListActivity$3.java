/*
 * Runs on the UI thread for a system message that arrived through the messaging callback: it
 * stores the message, then reloads the first page of the list.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.utils.MessageUtils;

class MessageSysListActivity$3
  implements Runnable
{
  final MessageSysListActivity this$0;
  /**
   * Message captured from the callback.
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

  public void run() {
    // Saved as read (the list is open), then the list shows it.
    MessageUtils.saveCustomMessage(this$0, MessageSysListActivity.access$000(this$0), val$customMessageEntity, true);
    // The reload reads back from the store, so it must come after the save.
    MessageSysListActivity.access$100(this$0);
  }
}
