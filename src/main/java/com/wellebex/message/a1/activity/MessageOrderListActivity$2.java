package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderListRes;

import java.util.List;

class MessageOrderListActivity$2
  implements IHttpRequestListener
{
  final MessageOrderListActivity this$0;
  /**
   * Copied at construction, so each request keeps the flag it started with, even if later loads
   * pass a different value.
   */
  final boolean val$isRefresh;

  static
  {
    fixHelper.fixfunc(new int[]{570, 571, 572});
  }

  MessageOrderListActivity$2(MessageOrderListActivity activity, boolean isRefresh)
  {
    this.this$0 = activity;
    this.val$isRefresh = isRefresh;
  }

  public native void onFail(String alertInfo, String traceId);

  public native void onSuccess(ConsulationOrderListRes result, List<ConsulationOrderListRes> afterResult, String traceId);

  public native void onSuccess(Object result, List afterResult, String traceId);
}
