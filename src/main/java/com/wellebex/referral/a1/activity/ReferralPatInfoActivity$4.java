package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

/**
 * Callback for a request whose reply is a list of string maps. The typed overload sits beside the
 * untyped one declared by the interface.
 */
class ReferralPatInfoActivity$4
  implements IHttpRequestListener
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2506, 2507, 2508});
  }

  ReferralPatInfoActivity$4(ReferralPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public native void onFail(String apiCode, String errorNo);

  @Override
  public native void onSuccess(Object data, List list, String errorNo);

  public native void onSuccess(Map<String, String> data, List<Map<String, String>> list, String errorNo);
}
