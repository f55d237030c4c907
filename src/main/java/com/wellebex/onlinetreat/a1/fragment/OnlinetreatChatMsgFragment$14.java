/*
 * HTTP request listener for a chat fragment that also keeps a View given at construction; success,
 * including a VideoRoomNoRes-typed overload, and failure are handled natively.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.video.VideoRoomNoRes;

import java.util.List;

class OnlinetreatChatMsgFragment$14
  implements IHttpRequestListener
{
  final OnlinetreatChatMsgFragment this$0;
  final View val$view;

  static
  {
    fixHelper.fixfunc(new int[] { 2124, 2125, 2126 });
  }

  OnlinetreatChatMsgFragment$14(OnlinetreatChatMsgFragment fragment, View view)
  {
    this.this$0 = fragment;
    this.val$view = view;
  }

  public native void onSuccess(VideoRoomNoRes data, List<VideoRoomNoRes> list, String message);

  @Override
  public native void onSuccess(Object data, List list, String message);

  @Override
  public native void onFail(String code, String message);
}
