/*
 * Send-result callback that keeps its chat fragment, a scaled image path and a Bitmap captured at
 * construction, with native success and failure handlers.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

class OnlinetreatChatMsgFragment$19
  implements MultimediaSendMessageCallBack
{
  final OnlinetreatChatMsgFragment this$0;
  final String val$mScaledImagePath;
  /**
   * Holds a reference to the bitmap, keeping it and its pixel memory reachable while this callback
   * is referenced.
   */
  final Bitmap val$bmFinal;

  static
  {
    fixHelper.fixfunc(new int[] { 1959, 1960 });
  }

  OnlinetreatChatMsgFragment$19(OnlinetreatChatMsgFragment fragment, String scaledImagePath, Bitmap bitmap)
  {
    this.this$0 = fragment;
    this.val$mScaledImagePath = scaledImagePath;
    this.val$bmFinal = bitmap;
  }

  @Override
  public native void onSuccess(BaseCustomMessageEntity entity);

  @Override
  public native void onFail(BaseCustomMessageEntity entity, int errorCode, Throwable throwable);
}
