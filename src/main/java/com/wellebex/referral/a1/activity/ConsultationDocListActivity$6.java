/*
 * Receives one page of consultation doctors requested by ConsultationDocListActivity.loadData and
 * feeds it into the paged model that the adapter reads from. The val$isRefresh flag is captured
 * for each request and decides whether the page replaces the list or is added to it.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.doctor.DocVoListRes;

import java.util.ArrayList;
import java.util.List;

class ConsultationDocListActivity$6 implements IHttpRequestTimeListener {
    final ConsultationDocListActivity this$0;
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{5487, 5488, 5489});
    }

    ConsultationDocListActivity$6(ConsultationDocListActivity activity,
                                  boolean isRefresh) {
        this.this$0 = activity;
        val$isRefresh = isRefresh;
    }

    @Override
    public void onFail(String errorCode, String message) {
        // On failure the model is told the load failed. Both the refresh indicator and the
        // load-more indicator are stopped, since either one may be running.
        ConsultationDocListActivity.access$400(this$0).loadFail();
        ConsultationDocListActivity.access$600(this$0).onRefreshComplete();
        ConsultationDocListActivity.access$600(this$0).onLoadMoreComplete();
        this$0.showToast(message);
    }

    public void onSuccess(DocVoListRes response, List<DocVoListRes> arrayList, String message, String total,
                                 String serverTime) {
        PagedListDataModel model = ConsultationDocListActivity.access$400(this$0);
        model.getListPageInfo().setTotal(response.getTotalRecord());
        // A null list is treated as empty. For the page number, a refresh is recorded as page 1;
        // otherwise the current page plus one is used, so after page 2 the new rows count as page
        // 3.
        model.addRequestResult(response.getList() == null ? new ArrayList() : response.getList(),
                val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1, val$isRefresh);
        // Both indicators are closed, whichever kind of load this was.
        ConsultationDocListActivity.access$600(this$0).onRefreshComplete();
        ConsultationDocListActivity.access$600(this$0).onLoadMoreComplete();
    }

    @Override
    public void onSuccess(Object response, List arrayList, String message, String total,
                                 String serverTime) {
        onSuccess((DocVoListRes) response, (List<DocVoListRes>) arrayList, message, total, serverTime);
    }
}
