/*
 * Menu click handler created inside the long-press listener $2. It captures the menu list and the
 * save, copy and revoke labels, so the native onClick(int) has those values at hand when it
 * receives the chosen index. The nested callbacks $2$1$1 and $2$1$2 keep this handler as their
 * outer instance.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.ali.fixHelper;
import com.wellebex.onlinetreat.a1.listener.ChatMessageMenuClickLinstener;

import java.util.List;

class OnlinetreatChatMsgListViewHolder$2$1
  implements ChatMessageMenuClickLinstener
{
  final OnlinetreatChatMsgListViewHolder$2 this$1;
  final String val$saveMenu;
  final List val$menuList;
  final String val$copyMenu;
  final String val$revokeMenu;

  static
  {
    fixHelper.fixfunc(new int[]{3680, 1});
  }

  OnlinetreatChatMsgListViewHolder$2$1(OnlinetreatChatMsgListViewHolder$2 outer, String saveMenu, List menuList, String copyMenu, String revokeMenu)
  {
    this.this$1 = outer;
    this.val$saveMenu = saveMenu;
    this.val$menuList = menuList;
    this.val$copyMenu = copyMenu;
    this.val$revokeMenu = revokeMenu;
  }
  
  @Override
  public native void onClick(int paramInt);
}
