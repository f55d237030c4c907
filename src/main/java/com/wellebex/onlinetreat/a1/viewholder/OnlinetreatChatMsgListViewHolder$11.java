/*
 * Effective-click listener for a patient education article message. It captures the outer holder
 * and the PatEducationArticleEntity of its row when the row is bound, so the native
 * onClickEffective acts on that fixed entity rather than on whatever the holder shows later.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;

class OnlinetreatChatMsgListViewHolder$11 extends OnClickEffectiveListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final PatEducationArticleEntity val$entity;

  static
  {
    fixHelper.fixfunc(new int[]{10439, 1});
  }

  OnlinetreatChatMsgListViewHolder$11(OnlinetreatChatMsgListViewHolder outer, PatEducationArticleEntity paramPatEducationArticleEntity)
  {
    this.this$0 = outer;
    this.val$entity = paramPatEducationArticleEntity;
  }

  @Override
  public native void onClickEffective(View paramView);
}
