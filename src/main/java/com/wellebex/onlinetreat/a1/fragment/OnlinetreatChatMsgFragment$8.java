/*
 * Runnable bound to a chat fragment whose run method is native and executes on whichever thread
 * runs it.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;

class OnlinetreatChatMsgFragment$8
  implements Runnable
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 10381, 1 });
  }

  OnlinetreatChatMsgFragment$8(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void run();
}
