/*
 * Send-result callback created by an OnlinetreatChatMsgFragment$18 dialog callback and keeping
 * only that outer object; both outcomes are native.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$18$1
  implements MultimediaSendMessageCallBack
{
  /**
   * Reaches the fragment only indirectly, through the outer callback's own this$0.
   */
  final OnlinetreatChatMsgFragment$18 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 4297, 4298 });
  }

  OnlinetreatChatMsgFragment$18$1(OnlinetreatChatMsgFragment$18 outer)
  {
    this.this$1 = outer;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
