/*
 * Send-result callback that carries only its chat fragment reference; both delivery outcomes are
 * handled by native methods.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$21
  implements MultimediaSendMessageCallBack
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 4301, 4302 });
  }

  /**
   * Stores the fragment without a null check, so a null argument only shows up later, when this$0
   * is used.
   */
  OnlinetreatChatMsgFragment$21(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
