/*
 * Takes the reply to one bonus pool page request and feeds it back into
 * DoctorBonusPoolListActivity. The rows go to the paging model, the total record count goes to the
 * adapter, and the refresh or load-more indicator is closed. Each request made by the activity's
 * loadData gets its own instance.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DctRewardAccountListRes;

import java.util.List;

/**
 * 奖金池列表的数据加载完毕后回调监听接口类
 */
class BonusPoolLoadListener implements IHttpRequestListener<DctRewardAccountListRes>{

    final DoctorBonusPoolListActivity activity;

    /**
     * Set per request. True records the rows as page 1. False records them as the model's current
     * page plus one, so a load-more made after page 2 is stored as page 3.
     */
    final boolean isRefresh;

    BonusPoolLoadListener(DoctorBonusPoolListActivity activity, boolean isRefresh){
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(DctRewardAccountListRes result, List<DctRewardAccountListRes> list, String message) {
        if(activity.getPageListDataModel() != null) {
            // The model is told the request has ended before the indicator closes. This only
            // happens while the model exists.
            // The page's rows join the list (the first page replaces it).
            if (result != null) activity.getPageListDataModel().addRequestResult(result.getList(), isRefresh ? 1 : activity.getPageListDataModel().getListPageInfo().getPage() + 1, isRefresh);
            activity.getPageListDataModel().loadComplete();
            if (isRefresh){
                activity.getBonusPoolListView().onRefreshComplete();
            }else{
                activity.getBonusPoolListView().onLoadMoreComplete();
            }
        }
        // The total is set whenever a result arrives, even when the model is null.
        if (result != null){
            activity.getPagedAdapter().setTotal(result.getTotalRecord());
        }
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        if(activity.getPageListDataModel() != null) activity.getPageListDataModel().loadComplete();
        if(activity.getPagedAdapter() != null) {
            // With no rows shown, showErrorMessage is called with its flag set to true. A list
            // that already has rows keeps them and only toasts errorInfo.
            if (activity.getPagedAdapter().getCount() == 0) {
                activity.getToastor().showErrorMessage(errorNo, errorInfo, true);
            } else {
                activity.getToastor().showToast(errorInfo);
            }
        }

        // Unlike in onSuccess, the indicator is closed here even when no model exists.
        if (isRefresh){
            activity.getBonusPoolListView().onRefreshComplete();
        }else{
            activity.getBonusPoolListView().onLoadMoreComplete();
        }
    }
}
