/*
 * Dialog item-selection listener created by an OnlinetreatChatMsgFragment$5 object, handing the
 * picked text and position to a native method.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.listener.IDialogSelectListener;

class OnlinetreatChatMsgFragment$5$1
  implements IDialogSelectListener
{
  final OnlinetreatChatMsgFragment$5 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 9490, 1 });
  }

  OnlinetreatChatMsgFragment$5$1(OnlinetreatChatMsgFragment$5 outer)
  {
    this.this$1 = outer;
  }

  @Override
  public native void onItemSelect(String item, int position);
}
