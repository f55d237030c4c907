/*
 * Click listener for a patient info message that implements View.OnClickListener directly. It
 * captures the outer holder and the row's PatientMessageEntity, which its native onClick reads
 * through val$messageEntity.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.entity.im.PatientMessageEntity;

class OnlinetreatChatMsgListViewHolder$5
  implements View.OnClickListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final PatientMessageEntity val$messageEntity;

  static
  {
    fixHelper.fixfunc(new int[]{3651, 1});
  }

  OnlinetreatChatMsgListViewHolder$5(OnlinetreatChatMsgListViewHolder outer, PatientMessageEntity paramPatientMessageEntity)
  {
    this.this$0 = outer;
    this.val$messageEntity = paramPatientMessageEntity;
  }
  
  @Override
  public native void onClick(View paramView);
}
