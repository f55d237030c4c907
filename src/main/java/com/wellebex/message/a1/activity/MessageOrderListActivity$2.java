/*
 * Receives one page of the consultation order list and passes it to the owning activity's paging
 * model. It remembers whether the request was a refresh or a load-more, so it can end the matching
 * list animation. After a success it switches the screen to the empty view or the list, by the
 * adapter's item count. On failure loading ends, and the error is shown one of two ways depending
 * on whether rows are already listed.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderListRes;

import java.util.List;

class MessageOrderListActivity$2
  implements IHttpRequestListener
{
  final MessageOrderListActivity this$0;
  /**
   * True for a refresh of the first page, false for loading the next page.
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

  public void onFail(String errorCode, String errorMsg)
  {
    MessageOrderListActivity.access$200(this.this$0).loadComplete();
    // With no rows shown, the error goes through showErrorMessage with its flag set to true;
    // otherwise only a toast appears, and the existing list stays visible.
    if (MessageOrderListActivity.access$300(this.this$0).getCount() == 0) {
      this.this$0.getToastor().showErrorMessage(errorCode, errorMsg, true);
    } else {
      this.this$0.getToastor().showToast(errorMsg);
    }
    complete();
  }

  private void complete()
  {
    if (this.val$isRefresh) {
      MessageOrderListActivity.access$400(this.this$0).onRefreshComplete();
    } else {
      MessageOrderListActivity.access$400(this.this$0).onLoadMoreComplete();
    }
  }

  public void onSuccess(ConsulationOrderListRes result, List<ConsulationOrderListRes> afterResult, String message)
  {
    PagedListDataModel model = MessageOrderListActivity.access$200(this.this$0);
    // A null result adds nothing, but loading and the list animation still end below.
    if (result != null) {
      MessageOrderListActivity.access$002(this.this$0, result.getList());
      MessageOrderListActivity.access$300(this.this$0).setTotal(result.getTotalRecord());
      // Page number is 1 on refresh, otherwise the model's current page plus one: for example,
      // with page 2 loaded this page is recorded as 3.
      model.addRequestResult(MessageOrderListActivity.access$000(this.this$0), this.val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1, this.val$isRefresh);
    }
    model.loadComplete();
    complete();
    // no order at all: the list's empty view
    this.this$0.setViewByStatus(MessageOrderListActivity.access$300(this.this$0).getCount() == 0 ? MessageOrderListActivity.EMPTY_VIEW : MessageOrderListActivity.SUCCESS_VIEW);
  }

  public void onSuccess(Object result, List afterResult, String message)
  {
    onSuccess((ConsulationOrderListRes) result, (List<ConsulationOrderListRes>) afterResult, message);
  }
}
