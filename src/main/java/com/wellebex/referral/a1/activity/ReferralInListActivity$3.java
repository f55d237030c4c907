/*
 * Handles the server's reply for one page of the incoming referral list that
 * ReferralInListActivity.loadData requests. On success it stores the total and the page's rows in
 * the activity's PagedListDataModel, stops the list's refresh and load-more indicators, and writes
 * the total into the hint text. On failure it marks the model's load as failed, stops both
 * indicators and shows the error message. val$isRefresh is fixed at construction and decides
 * whether the rows replace the list or are appended.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.referral.ReferralListRes;

import java.util.ArrayList;
import java.util.List;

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
  public void onFail(String errorCode, String errorMsg)
  {
    ReferralInListActivity.access$400(this$0).loadFail();
    ReferralInListActivity.access$500(this$0).onRefreshComplete();
    ReferralInListActivity.access$500(this$0).onLoadMoreComplete();
    this$0.showToast(errorMsg);
  }

  public void onSuccess(ReferralListRes data, List<ReferralListRes> list, String message, String total, String serverTime)
  {
    PagedListDataModel model = ReferralInListActivity.access$400(this$0);
    // A missing total counts as 0, and the hint shows that same number.
    int totalRecord = data.getTotalRecord() == null ? 0 : data.getTotalRecord();
    model.getListPageInfo().setTotal(totalRecord);
    // A missing list is stored as an empty page. A refresh stores the rows as page 1; otherwise
    // they go to the page after the current one, so current page 2 gives page 3.
    model.addRequestResult(data.getList() == null ? new ArrayList() : data.getList(),
        val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1, val$isRefresh);
    ReferralInListActivity.access$500(this$0).onRefreshComplete();
    ReferralInListActivity.access$500(this$0).onLoadMoreComplete();
    ReferralInListActivity.access$300(this$0).setText(this$0.getString(R.string.a1_referral_in_list_hint, totalRecord));
  }

  @Override
  public void onSuccess(Object data, List list, String message, String total, String serverTime)
  {
    // Bridges the untyped listener call to the typed overload. It throws ClassCastException if the
    // request delivers anything other than a ReferralListRes.
    onSuccess((ReferralListRes) data, (List<ReferralListRes>) list, message, total, serverTime);
  }
}
