/*
 * Long-click listener for a chat message bubble. It captures the outer holder, the row's
 * MultimediaChatMsgEntity and the message detail view, and its native onLongClick returns whether
 * the long press was consumed. It is the outer instance of the menu handler $2$1.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;

class OnlinetreatChatMsgListViewHolder$2
  implements View.OnLongClickListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final MultimediaChatMsgEntity val$itemData;
  final View val$msgDetailView;

  static
  {
    fixHelper.fixfunc(new int[]{3463, 1});
  }

  OnlinetreatChatMsgListViewHolder$2(OnlinetreatChatMsgListViewHolder outer, MultimediaChatMsgEntity paramMultimediaChatMsgEntity, View paramView)
  {
    this.this$0 = outer;
    this.val$itemData = paramMultimediaChatMsgEntity;
    this.val$msgDetailView = paramView;
  }
  
  @Override
  public native boolean onLongClick(View paramView);
}
