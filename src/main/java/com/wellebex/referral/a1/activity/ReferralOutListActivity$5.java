package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.referral.ReferralListRes;

import java.util.List;

/**
 * Callback for one list request. val$isRefresh is captured at construction, so each reply is
 * matched to the kind of load that sent it.
 */
class ReferralOutListActivity$5
  implements IHttpRequestTimeListener
{
  final ReferralOutListActivity this$0;
  final boolean val$isRefresh;

  static
  {
    fixHelper.fixfunc(new int[]{3539, 3540, 3541});
  }

  ReferralOutListActivity$5(ReferralOutListActivity activity, boolean isRefresh)
  {
    this.this$0 = activity;
    val$isRefresh = isRefresh;
  }

  @Override
  public native void onFail(String apiCode, String errorNo);

  public native void onSuccess(ReferralListRes data, List<ReferralListRes> list, String errorNo, String message, String url);

  /**
   * Untyped overload declared by IHttpRequestTimeListener. The overload above takes
   * ReferralListRes.
   */
  @Override
  public native void onSuccess(Object data, List list, String errorNo, String message, String url);
}
