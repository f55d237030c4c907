/*
 * HTTP request listener for a chat fragment with native handlers, including a
 * UserIMAccountRes-typed success overload.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import java.util.List;

class OnlinetreatChatMsgFragment$2
  implements IHttpRequestListener
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 10650, 10651, 10652 });
  }

  OnlinetreatChatMsgFragment$2(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  /**
   * Typed overload outside the interface: a call made through IHttpRequestListener lands on the
   * Object version, not here.
   */
  public native void onSuccess(UserIMAccountRes data, List<UserIMAccountRes> list, String message);

  @Override
  public native void onSuccess(Object data, List list, String message);

  @Override
  public native void onFail(String code, String message);
}
