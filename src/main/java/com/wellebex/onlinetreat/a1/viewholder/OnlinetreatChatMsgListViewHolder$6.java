/*
 * Effective-click listener for a consultation prescription message. It captures the outer holder
 * and the ConsPrescriptionMessageEntity shown in that row. The holder exposes its
 * ConsPresriptionClickListener through access$500, which lets inner classes such as this one reach
 * that private field.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;

class OnlinetreatChatMsgListViewHolder$6
  extends OnClickEffectiveListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final ConsPrescriptionMessageEntity val$entity;

  static
  {
    fixHelper.fixfunc(new int[]{3619, 1});
  }

  OnlinetreatChatMsgListViewHolder$6(OnlinetreatChatMsgListViewHolder outer, ConsPrescriptionMessageEntity paramConsPrescriptionMessageEntity)
  {
    this.this$0 = outer;
    this.val$entity = paramConsPrescriptionMessageEntity;
  }
  
  @Override
  public native void onClickEffective(View paramView);
}
