/*
 * Gives the system message list a single row holder type: each call returns a new
 * MessageSysListViewHolder bound to the activity.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;

class MessageSysListActivity$1
  implements ViewHolderCreator<MessageContentResDB>
{
  final MessageSysListActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{9324, 1});
  }

  MessageSysListActivity$1(MessageSysListActivity activity)
  {
    this.this$0 = activity;
  }

  public ViewHolderBase<MessageContentResDB> createViewHolder(int position) {
    // The position argument is not used.
    return new MessageSysListViewHolder(this$0);
  }
}
