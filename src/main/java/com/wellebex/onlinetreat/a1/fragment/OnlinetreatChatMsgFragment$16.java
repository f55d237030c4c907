/*
 * Dialog selection listener bound to a chat fragment; the chosen item text and its position go to
 * a native handler.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class OnlinetreatChatMsgFragment$16
  implements IDialogSelectListener
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 2078, 1 });
  }

  OnlinetreatChatMsgFragment$16(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void onItemSelect(String item, int position);
}
