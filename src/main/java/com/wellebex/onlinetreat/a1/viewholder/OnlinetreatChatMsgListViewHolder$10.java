/*
 * Long-press handler for items of an AdapterView, tied to one outer holder through this$0. By the
 * Android contract, the boolean that the native onItemLongClick returns says whether the long
 * press was consumed.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class OnlinetreatChatMsgListViewHolder$10
  implements AdapterView.OnItemLongClickListener
{
  final OnlinetreatChatMsgListViewHolder this$0;

  static
  {
    fixHelper.fixfunc(new int[]{10485, 1});
  }

  OnlinetreatChatMsgListViewHolder$10(OnlinetreatChatMsgListViewHolder outer)
  {
    this.this$0 = outer;
  }

  @Override
  public native boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong);
}
