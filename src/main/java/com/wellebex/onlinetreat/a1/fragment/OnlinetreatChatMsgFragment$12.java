/*
 * Send-result callback holding the chat fragment and the content string it was created with, both
 * final and fixed by the constructor; both outcomes are handled natively.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$12
  implements MultimediaSendMessageCallBack
{
  final OnlinetreatChatMsgFragment this$0;
  final String val$content;

  /**
   * Runs once, when the class is first initialized, before any constructor body.
   */
  static
  {
    fixHelper.fixfunc(new int[] { 1695, 1696 });
  }

  OnlinetreatChatMsgFragment$12(OnlinetreatChatMsgFragment fragment, String content)
  {
    this.this$0 = fragment;
    this.val$content = content;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
