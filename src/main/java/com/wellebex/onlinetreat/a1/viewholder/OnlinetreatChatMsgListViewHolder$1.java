/*
 * Click listener tied to one OnlinetreatChatMsgListViewHolder. It keeps the outer holder in
 * this$0, and its onClick is declared native.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;

class OnlinetreatChatMsgListViewHolder$1
  implements View.OnClickListener
{
  final OnlinetreatChatMsgListViewHolder this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3538, 1});
  }

  OnlinetreatChatMsgListViewHolder$1(OnlinetreatChatMsgListViewHolder outer)
  {
    this.this$0 = outer;
  }

  @Override
  public native void onClick(View paramView);
}
