/*
 * Turns one comment page response into updates on DoctorCommentListActivity. The rows go into the
 * paging model, the total record count goes into the adapter, and the pull or load-more indicator
 * is closed. A new instance is made for each loadData call.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocCommentListRes;

import java.util.List;

/**
 * 点评列表的数据回调监听接口类
 */
class CommentLoadListener implements IHttpRequestListener<DocCommentListRes> {

	final DoctorCommentListActivity activity;

	/**
	 * True records the rows as page 1. False records them as the model's current page plus one,
	 * for example page 3 after page 2.
	 */
	final boolean isRefresh;

	CommentLoadListener(DoctorCommentListActivity activity, boolean isRefresh){
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess(DocCommentListRes result, List<DocCommentListRes> list, String message) {
		if(activity.getPageListDataModel() != null) {
			// The model is told the request has ended, and the indicator named by isRefresh
			// closes. This only happens while the model exists.
			// The page's rows join the list (the first page replaces it).
			if (result != null) activity.getPageListDataModel().addRequestResult(result.getList(), isRefresh ? 1 : activity.getPageListDataModel().getListPageInfo().getPage() + 1, isRefresh);
			activity.getPageListDataModel().loadComplete();
			if (isRefresh){
				activity.getDocRefreshListView().onRefreshComplete();
			}else{
				activity.getDocRefreshListView().onLoadMoreComplete();
			}
		}
		// The adapter total follows every non-null result, whether or not a model exists.
		if (result != null){
			activity.getPagedAdapter().setTotal(result.getTotalRecord());
		}
	}

	@Override
	public void onFail(String errorNo, String errorInfo) {
		if(activity.getPageListDataModel() != null) activity.getPageListDataModel().loadComplete();
		if(activity.getPagedAdapter() != null) {
			// With no rows shown, showErrorMessage is called with its flag set to true. Otherwise
			// the rows stay and errorInfo is only toasted.
			if (activity.getPagedAdapter().getCount() == 0) {
				activity.getToastor().showErrorMessage(errorNo, errorInfo, true);
			} else {
				activity.getToastor().showToast(errorInfo);
			}
		}

		if (isRefresh){
			activity.getDocRefreshListView().onRefreshComplete();
		}else{
			activity.getDocRefreshListView().onLoadMoreComplete();
		}
	}
}
