package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Callback for a request whose reply is a Boolean. The typed onSuccess sits beside the untyped one
 * that IHttpRequestListener declares.
 */
class ReferralPatInfoActivity$7
  implements IHttpRequestListener
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2233, 2234, 2235});
  }

  ReferralPatInfoActivity$7(ReferralPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onFail(String apiCode, String errorNo)
  {
    this$0.onSaved(false, errorNo);
  }

  public void onSuccess(Boolean data, List<Boolean> list, String errorNo)
  {
    this$0.onSaved(data, errorNo);
  }

  @Override
  public void onSuccess(Object data, List list, String errorNo)
  {
    onSuccess((Boolean) data, (List<Boolean>) list, errorNo);
  }
}
