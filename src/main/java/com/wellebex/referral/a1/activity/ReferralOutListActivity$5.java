/*
 * Handles the server's reply for one page of the outgoing referral list that
 * ReferralOutListActivity.loadData requests. On success it stores the total and rows in the
 * activity's PagedListDataModel and stops both list indicators; unlike the incoming list, it
 * updates no hint text. On failure it marks the load as failed, stops both indicators and shows
 * the error message.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.referral.ReferralListRes;

import java.util.ArrayList;
import java.util.List;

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
  public void onFail(String errorCode, String errorMsg)
  {
    ReferralOutListActivity.access$400(this$0).loadFail();
    ReferralOutListActivity.access$500(this$0).onRefreshComplete();
    ReferralOutListActivity.access$500(this$0).onLoadMoreComplete();
    this$0.showToast(errorMsg);
  }

  public void onSuccess(ReferralListRes data, List<ReferralListRes> list, String message, String total, String serverTime)
  {
    PagedListDataModel model = ReferralOutListActivity.access$400(this$0);
    // A missing total counts as 0.
    model.getListPageInfo().setTotal(data.getTotalRecord() == null ? 0 : data.getTotalRecord());
    // A missing list becomes an empty page. A refresh stores page 1; otherwise the current page
    // plus one, so page 3 after page 2.
    model.addRequestResult(data.getList() == null ? new ArrayList() : data.getList(),
        val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1, val$isRefresh);
    ReferralOutListActivity.access$500(this$0).onRefreshComplete();
    ReferralOutListActivity.access$500(this$0).onLoadMoreComplete();
  }

  @Override
  public void onSuccess(Object data, List list, String message, String total, String serverTime)
  {
    // Casts the untyped reply for the typed overload. It throws ClassCastException on any other
    // payload type.
    onSuccess((ReferralListRes) data, (List<ReferralListRes>) list, message, total, serverTime);
  }
}
