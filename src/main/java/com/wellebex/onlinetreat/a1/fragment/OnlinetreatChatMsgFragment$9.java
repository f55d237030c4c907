/*
 * Positive-button callback for a chat fragment that carries an endType string fixed at
 * construction; the button handling itself is native.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlinetreatChatMsgFragment$9 extends MaterialDialog.ButtonCallback
{
  final OnlinetreatChatMsgFragment this$0;
  final String val$endType;

  static
  {
    fixHelper.fixfunc(new int[] { 10369, 1 });
  }

  OnlinetreatChatMsgFragment$9(OnlinetreatChatMsgFragment fragment, String endType)
  {
    super();
    this.this$0 = fragment;
    this.val$endType = endType;
  }

  @Override
  public native void onPositive(MaterialDialog dialog);
}
