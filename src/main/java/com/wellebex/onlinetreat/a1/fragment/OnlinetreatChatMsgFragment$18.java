/*
 * Dialog button callback for a chat fragment; only the positive-button hook is overridden, so
 * other buttons keep MaterialDialog.ButtonCallback's inherited behavior.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlinetreatChatMsgFragment$18 extends MaterialDialog.ButtonCallback
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 2017, 1 });
  }

  OnlinetreatChatMsgFragment$18(OnlinetreatChatMsgFragment fragment)
  {
    super();
    this.this$0 = fragment;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
