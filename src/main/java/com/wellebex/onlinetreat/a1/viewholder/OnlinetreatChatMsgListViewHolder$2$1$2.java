/*
 * Result callback for revoking a chat message, created inside the menu handler $2$1 and holding it
 * in this$2. It receives success, an int failure code or a thrown exception, each through its own
 * native method.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.callback.MultimediaRevokeMessageCallBack;

class OnlinetreatChatMsgListViewHolder$2$1$2
  implements MultimediaRevokeMessageCallBack
{
  final OnlinetreatChatMsgListViewHolder$2$1 this$2;

  static
  {
    fixHelper.fixfunc(new int[]{7259, 7260, 7261});
  }

  OnlinetreatChatMsgListViewHolder$2$1$2(OnlinetreatChatMsgListViewHolder$2$1 outer)
  {
    this.this$2 = outer;
  }

  @Override
  public native void onException(Throwable paramThrowable);
  
  @Override
  public native void onFail(int paramInt);
  
  @Override
  public native void onSuccess();
}
