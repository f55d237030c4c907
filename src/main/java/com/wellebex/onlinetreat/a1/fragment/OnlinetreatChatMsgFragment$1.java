/*
 * HTTP request listener tied to one chat fragment, with native success and failure handlers.
 */
package com.wellebex.onlinetreat.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlinetreatChatMsgFragment$1
  implements IHttpRequestListener
{
  final OnlinetreatChatMsgFragment this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 10573, 10574, 10575 });
  }

  OnlinetreatChatMsgFragment$1(OnlinetreatChatMsgFragment fragment)
  {
    this.this$0 = fragment;
  }

  @Override
  public native void onSuccess(Object data, List list, String message);

  @Override
  public native void onFail(String code, String message);

  public native void onSuccess(String data, List<String> list, String message);
}
