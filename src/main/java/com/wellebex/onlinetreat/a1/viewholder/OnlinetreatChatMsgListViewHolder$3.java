/*
 * Effective-click listener for an audio message. It captures the outer holder, the audio uri, the
 * AudioMessageEntity and a long value dm when the row is bound, so later clicks use those fixed
 * values rather than the holder's current fields. It is the outer instance of the Runnable $3$1.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;

class OnlinetreatChatMsgListViewHolder$3
  extends OnClickEffectiveListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final String val$uri;
  final AudioMessageEntity val$itemData;
  final long val$dm;

  static
  {
    fixHelper.fixfunc(new int[]{3423, 1});
  }

  OnlinetreatChatMsgListViewHolder$3(OnlinetreatChatMsgListViewHolder outer, String paramString, AudioMessageEntity paramAudioMessageEntity, long paramLong)
  {
    this.this$0 = outer;
    this.val$uri = paramString;
    this.val$itemData = paramAudioMessageEntity;
    this.val$dm = paramLong;
  }
  
  @Override
  public native void onClickEffective(View paramView);
}
