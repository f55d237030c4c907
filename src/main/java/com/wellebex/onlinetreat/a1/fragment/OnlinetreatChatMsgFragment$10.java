/*
 * HTTP request listener bound to one chat fragment; its success and failure handling are native
 * methods.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlinetreatChatMsgFragment$10
  implements IHttpRequestListener
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 1728, 1729, 1730 });
  }

  OnlinetreatChatMsgFragment$10(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void onSuccess(Object data, List list, String message);

  @Override
  public native void onFail(String code, String message);

  /**
   * Boolean overload outside the interface contract: a call through IHttpRequestListener reaches
   * the raw Object overload instead.
   */
  public native void onSuccess(Boolean data, List<Boolean> list, String message);
}
