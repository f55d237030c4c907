/*
 * Factory that supplies chat-list view holders for a fragment's MultimediaChatMsgEntity items;
 * creation, given the row position, is a native method.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;

class OnlinetreatChatMsgFragment$4
  implements ViewHolderCreator<MultimediaChatMsgEntity<Object>>
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 10483, 1 });
  }

  OnlinetreatChatMsgFragment$4(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native ViewHolderBase<MultimediaChatMsgEntity<Object>> createViewHolder(int position);
}
