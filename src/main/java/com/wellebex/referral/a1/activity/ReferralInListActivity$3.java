package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.referral.ReferralListRes;

import java.util.List;

/**
 * Callback for one list request. val$isRefresh is fixed at construction, so a late reply still
 * knows whether it answers a refresh or a next-page load.
 */
class ReferralInListActivity$3
  implements IHttpRequestTimeListener
{
  final ReferralInListActivity this$0;
  final boolean val$isRefresh;

  static
  {
    fixHelper.fixfunc(new int[]{10253, 10254, 10255});
  }

  ReferralInListActivity$3(ReferralInListActivity activity, boolean isRefresh)
  {
    this.this$0 = activity;
    val$isRefresh = isRefresh;
  }

  @Override
  public native void onFail(String apiCode, String errorNo);

  public native void onSuccess(ReferralListRes data, List<ReferralListRes> list, String errorNo, String message, String url);

  @Override
  public native void onSuccess(Object data, List list, String errorNo, String message, String url);
}
