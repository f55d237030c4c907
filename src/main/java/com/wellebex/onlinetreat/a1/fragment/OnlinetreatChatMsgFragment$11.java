/*
 * Listener for one HTTP request issued for a chat fragment, whose result handlers are all native.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlinetreatChatMsgFragment$11
  implements IHttpRequestListener
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1707, 1708, 1709 });
  }

  OnlinetreatChatMsgFragment$11(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void onSuccess(Object data, List list, String message);

  @Override
  public native void onFail(String code, String message);

  /**
   * Not an interface method: code that calls through the raw IHttpRequestListener type lands on
   * the Object overload, not here.
   */
  public native void onSuccess(Boolean data, List<Boolean> list, String message);
}
