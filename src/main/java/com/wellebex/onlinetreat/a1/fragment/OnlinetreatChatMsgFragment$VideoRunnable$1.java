/*
 * Send-result callback created by a VideoRunnable, keeping that runnable, and through it the
 * fragment, with native success and failure handlers.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$VideoRunnable$1
  implements MultimediaSendMessageCallBack
{
  /**
   * Typed as the fragment's inner VideoRunnable, whose msg and count fields belong to that one
   * runnable instance.
   */
  final OnlinetreatChatMsgFragment.VideoRunnable this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 5088, 5089 });
  }

  OnlinetreatChatMsgFragment$VideoRunnable$1(OnlinetreatChatMsgFragment.VideoRunnable outer)
  {
    this.this$1 = outer;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
