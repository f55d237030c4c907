/*
 * Effective-click listener for a picture message. It keeps the outer holder and the picture URL
 * captured at bind time, and since val$picUrl is final, a row rebound to another picture needs a
 * new instance.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlinetreatChatMsgListViewHolder$4
  extends OnClickEffectiveListener
{
  final OnlinetreatChatMsgListViewHolder this$0;
  final String val$picUrl;

  static
  {
    fixHelper.fixfunc(new int[]{3668, 1});
  }

  OnlinetreatChatMsgListViewHolder$4(OnlinetreatChatMsgListViewHolder outer, String paramString)
  {
    this.this$0 = outer;
    this.val$picUrl = paramString;
  }
  
  @Override
  public native void onClickEffective(View paramView);
}
