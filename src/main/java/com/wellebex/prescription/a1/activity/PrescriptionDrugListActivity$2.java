/*
 * Receives the reply to one page request from PrescriptionDrugListActivity.loadData and feeds it
 * to the activity's paged data model. In both outcomes it then ends the list view's refresh and
 * load-more indicators.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugSearchRes;

import java.util.List;

class PrescriptionDrugListActivity$2
  implements IHttpRequestListener
{
  final PrescriptionDrugListActivity this$0;
  /**
   * Copied from loadData's isMore argument; it picks the page number reported to the model.
   */
  final boolean val$isRefresh;

  static
  {
    fixHelper.fixfunc(new int[] { 10030, 10031, 10032 });
  }

  PrescriptionDrugListActivity$2(PrescriptionDrugListActivity activity, boolean isRefresh)
  {
    this.this$0 = activity;
    val$isRefresh = isRefresh;
  }

  @Override
  public void onFail(String errorCode, String errorMessage) {
    // On failure the model is told loading has ended and both indicators stop, so the list can be
    // pulled again; the server's message is shown as a toast.
    PrescriptionDrugListActivity.access$000(this$0).loadComplete();
    PrescriptionDrugListActivity.access$200(this$0).onRefreshComplete();
    PrescriptionDrugListActivity.access$200(this$0).onLoadMoreComplete();
    this$0.showToast(errorMessage);
  }

  public void onSuccess(PrescriptionDrugSearchRes result, List<PrescriptionDrugSearchRes> resultList, String message) {
    PagedListDataModel model = PrescriptionDrugListActivity.access$000(this$0);
    // A null result counts as an empty page with 0 records. The page is 1 when the flag is true,
    // else one past the model's current page, so current page 3 gives 4.
    model.loadSuccess(result == null ? null : result.getList(), result == null ? 0 : result.getTotalRecord(),
        val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1, val$isRefresh);
    PrescriptionDrugListActivity.access$200(this$0).onRefreshComplete();
    PrescriptionDrugListActivity.access$200(this$0).onLoadMoreComplete();
  }

  @Override
  public void onSuccess(Object result, List resultList, String message) {
    // The untyped callback casts its arguments and forwards them to the typed overload above.
    onSuccess((PrescriptionDrugSearchRes) result, (List<PrescriptionDrugSearchRes>) resultList, message);
  }
}
