/*
 * Runnable created inside the audio click listener $3. It holds that listener in this$1 and the
 * clicked view in val$v for its native run.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;

class OnlinetreatChatMsgListViewHolder$3$1
  implements Runnable
{
  final OnlinetreatChatMsgListViewHolder$3 this$1;
  final View val$v;

  static
  {
    fixHelper.fixfunc(new int[]{7432, 1});
  }

  OnlinetreatChatMsgListViewHolder$3$1(OnlinetreatChatMsgListViewHolder$3 outer, View paramView)
  {
    this.this$1 = outer;
    this.val$v = paramView;
  }

  @Override
  public native void run();
}
