/*
 * Receives the answer to one page request of the incoming-consultation list and feeds it into the
 * activity's paged data model. On success and on failure alike, it then stops both the
 * pull-to-refresh and the load-more indicators.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsulListRes;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;

import java.util.ArrayList;
import java.util.List;

class GroupConsultInListActivity$3 implements IHttpRequestListener {
  final GroupConsultInListActivity activity;
  /**
   * Whether this answer restarts the list at page 1 rather than appending the next page; it is set
   * from loadData's manual argument.
   */
  final boolean isRefresh;

  static {
      fixHelper.fixfunc(new int[]{5689, 5690, 5691});
  }

  GroupConsultInListActivity$3(GroupConsultInListActivity activity, boolean isRefresh) {
      this.activity = activity;
      this.isRefresh = isRefresh;
  }

  public void onSuccess(GroupConsulListRes response, List<GroupConsulListRes> responseList, String message) {
      PagedListDataModel<GroupConsultDetailRes> model = activity.getPagedListDataModel();
      // A missing total counts as 0 records and a missing list as an empty page, so the model
      // never receives null here.
      model.getListPageInfo().setTotal(response.getTotalRecord() == null ? 0 : response.getTotalRecord());
      // Page number: 1 on refresh, otherwise one past the model's current page, so after page 2
      // this answer is stored as page 3.
      model.addRequestResult(response.getList() == null ? new ArrayList<GroupConsultDetailRes>() : response.getList(),
              isRefresh ? 1 : model.getListPageInfo().getPage() + 1, isRefresh);
      activity.getGroupConsultInListView().onRefreshComplete();
      activity.getGroupConsultInListView().onLoadMoreComplete();
  }

  @Override
  public void onSuccess(Object response, List responseList, String message) {
      onSuccess((GroupConsulListRes) response, (List<GroupConsulListRes>) responseList, message);
  }

  @Override
  public void onFail(String errorCode, String errorMessage) {
      // The model is told the load failed before the indicators stop and the server's message is
      // shown.
      activity.getPagedListDataModel().loadFail();
      activity.getGroupConsultInListView().onRefreshComplete();
      activity.getGroupConsultInListView().onLoadMoreComplete();
      activity.showToast(errorMessage);
  }
}
