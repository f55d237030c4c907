/*
 * Send-result callback that keeps only a reference to its chat fragment; success and failure are
 * each handled by a native method.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$15
  implements MultimediaSendMessageCallBack
{
  /**
   * Keeping the fragment here holds it in memory for as long as this callback stays referenced.
   */
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 2093, 2094 });
  }

  OnlinetreatChatMsgFragment$15(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
