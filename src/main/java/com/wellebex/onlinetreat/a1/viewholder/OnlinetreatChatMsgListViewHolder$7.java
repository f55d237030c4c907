/*
 * Effective-click listener for a prescription demo message. It captures the outer holder and the
 * row's PrescriptionDemoMessageEntity. The holder's private PresriptionDemoClickListener is
 * reachable from inner classes like this one only through access$600.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;

class OnlinetreatChatMsgListViewHolder$7
  extends OnClickEffectiveListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final PrescriptionDemoMessageEntity val$entity;

  static
  {
    fixHelper.fixfunc(new int[]{3596, 1});
  }

  OnlinetreatChatMsgListViewHolder$7(OnlinetreatChatMsgListViewHolder outer, PrescriptionDemoMessageEntity paramPrescriptionDemoMessageEntity)
  {
    this.this$0 = outer;
    this.val$entity = paramPrescriptionDemoMessageEntity;
  }
  
  @Override
  public native void onClickEffective(View paramView);
}
