/*
 * Handles the reply to one consultation order page request for
 * DoctorCheckPrescriptionListActivity. On success it shows the success view, merges the rows into
 * the paging model and sets the adapter total. On failure it shows either a fail view with a retry
 * click or a toast, depending on whether rows are already shown.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderListRes;

import java.util.List;

/**
 * 询证列表的数据回调监听接口类
 */
class PrescriptionLoadListener implements IHttpRequestListener<ConsulationOrderListRes> {

    final DoctorCheckPrescriptionListActivity activity;

    /**
     * Set per request. True records the rows as page 1, and false records them as the model's page
     * plus one, for example page 3 after page 2.
     */
    final boolean isRefresh;

    PrescriptionLoadListener(DoctorCheckPrescriptionListActivity activity, boolean isRefresh){
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(ConsulationOrderListRes result, List<ConsulationOrderListRes> list, String message) {
        // The success view is set before any null check, so even a null result switches to it.
        activity.showViewByStatus(DoctorCheckPrescriptionListActivity.getSuccessViewStatus());
        if(activity.getPagedListDataModel() != null) {
            // The page's rows join the list (the first page replaces it).
            if (result != null) activity.getPagedListDataModel().addRequestResult(result.getList(), isRefresh ? 1 : activity.getPagedListDataModel().getListPageInfo().getPage() + 1, isRefresh);
            activity.getPagedListDataModel().loadComplete();
            if (isRefresh){
                activity.getRefreshListView().onRefreshComplete();
            }else{
                activity.getRefreshListView().onLoadMoreComplete();
            }
        }
        if (result != null){
            activity.getPagedAdapter().setTotal(result.getTotalRecord());
        }
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        if(activity.getPagedListDataModel() != null) activity.getPagedListDataModel().loadComplete();
        if(activity.getPagedAdapter() != null) {
            if (activity.getPagedAdapter().getCount() == 0) {
                // 没有数据时显示失败页面,点击重新加载
                View failView = activity.showViewByStatus(DoctorCheckPrescriptionListActivity.getFailViewStatus());
                if (failView != null) {
                    // The retry listener is given this load listener and reaches the activity
                    // through it.
                    failView.setOnClickListener(new PrescriptionRetryClickListener(this));
                }
                activity.getToastor().showErrorMessage(errorNo, errorInfo, true);
            } else {
                // With rows already shown, the success view is kept and errorInfo is only toasted.
                activity.showViewByStatus(DoctorCheckPrescriptionListActivity.getSuccessViewStatus());
                activity.getToastor().showToast(errorInfo);
            }
        }

        // The indicator is closed on every failure, whether or not a model exists.
        if (isRefresh){
            activity.getRefreshListView().onRefreshComplete();
        }else{
            activity.getRefreshListView().onLoadMoreComplete();
        }
    }
}
