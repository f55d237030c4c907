/*
 * Send-result callback owned by an OnlinetreatChatMsgFragment$14 object that also carries a
 * VideoInNoticeMessageEntity; both references are fixed at construction, and its outcomes are
 * handled natively.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;

class OnlinetreatChatMsgFragment$14$1
  implements MultimediaSendMessageCallBack
{
  final OnlinetreatChatMsgFragment$14 this$1;
  /**
   * Holds the very entity object passed in, not a copy, so changes made to that object elsewhere
   * show through here.
   */
  final VideoInNoticeMessageEntity val$entityFinal;

  static
  {
    fixHelper.fixfunc(new int[] { 145, 146 });
  }

  OnlinetreatChatMsgFragment$14$1(OnlinetreatChatMsgFragment$14 outer, VideoInNoticeMessageEntity entity)
  {
    this.this$1 = outer;
    this.val$entityFinal = entity;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
