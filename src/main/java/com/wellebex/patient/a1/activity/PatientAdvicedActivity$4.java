/*
 * Reply handler for one consulted-patients page requested by PatientAdvicedActivity.loadData, with
 * isRefresh captured at request time. On success it stores the page in the activity's
 * PagedListDataModel, stops both indicators and shows the empty view when nothing is held. On
 * failure it closes the load and toasts the error.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatConsultPagedRes;

import java.util.List;

class PatientAdvicedActivity$4  implements IHttpRequestListener {

    final PatientAdvicedActivity this$0;
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{7641, 7642, 7643});
    }

    PatientAdvicedActivity$4(PatientAdvicedActivity activity, boolean isRefresh) {
        this.this$0 = activity;
        this.val$isRefresh = isRefresh;
    }

    public void onSuccess(PatConsultPagedRes data, List<PatConsultPagedRes> dataList, String message) {
        this$0.setViewByStatus(PatientAdvicedActivity.SUCCESS_VIEW);
        // A refresh stores page 1; a load-more stores the current page plus one, e.g. page 4 after
        // page 3.
        int page = val$isRefresh ? 1 : this$0.pageListDataModel().getListPageInfo().getPage() + 1;
        // A null body is passed as a null list with a total of 0.
        this$0.pageListDataModel().loadSuccess(data == null ? null : data.getList(), data == null ? 0 : data.getTotalRecord(), page, val$isRefresh);
        this$0.listView().onRefreshComplete();
        this$0.listView().onLoadMoreComplete();
        // SUCCESS_VIEW is set first, so an empty result switches to EMPTY_VIEW right after.
        if (this$0.pageListDataModel().isEmpty()) {
            this$0.setViewByStatus(PatientAdvicedActivity.EMPTY_VIEW);
        }
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((PatConsultPagedRes) data, (List<PatConsultPagedRes>) dataList, message);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.pageListDataModel().loadComplete();
        this$0.listView().onRefreshComplete();
        this$0.listView().onLoadMoreComplete();
        this$0.showToast(errorInfo);
    }
}
