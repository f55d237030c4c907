/*
 * Send-result callback keeping its chat fragment and an image URL string, both final and set once
 * by the constructor; success and failure are native.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$20
  implements MultimediaSendMessageCallBack
{
  final OnlinetreatChatMsgFragment this$0;
  /**
   * Stores the same String reference passed in; a null URL is accepted as is.
   */
  final String val$imageUrlFinal;

  static
  {
    fixHelper.fixfunc(new int[] { 4319, 4320 });
  }

  OnlinetreatChatMsgFragment$20(OnlinetreatChatMsgFragment fragment, String imageUrl)
  {
    this.this$0 = fragment;
    this.val$imageUrlFinal = imageUrl;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
