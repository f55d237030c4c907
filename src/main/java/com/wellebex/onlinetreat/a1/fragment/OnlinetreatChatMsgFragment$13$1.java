/*
 * Send-result callback created for an OnlinetreatChatMsgFragment$13 object, keeping that object
 * and a duration value; success and failure handling are native.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$13$1
  implements MultimediaSendMessageCallBack
{
  final OnlinetreatChatMsgFragment$13 this$1;
  /**
   * A primitive long copied at construction, so later changes to the caller's variable never reach
   * it.
   */
  final long val$duration;

  static
  {
    fixHelper.fixfunc(new int[] { 5424, 5425 });
  }

  OnlinetreatChatMsgFragment$13$1(OnlinetreatChatMsgFragment$13 outer, long duration)
  {
    this.this$1 = outer;
    this.val$duration = duration;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
