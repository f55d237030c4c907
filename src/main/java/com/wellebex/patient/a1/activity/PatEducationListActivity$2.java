/*
 * Reply handler for one article-list page requested by PatEducationListActivity.loadData, with
 * isRefresh captured at request time. On success it feeds the page into the shared
 * PagedListDataModel, stops the list's indicators and switches between the content and empty
 * views. On failure it just closes the load and shows the error.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatArticleListRes;

import java.util.List;

class PatEducationListActivity$2  implements IHttpRequestListener {
    final PatEducationListActivity this$0;
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{5177, 5178, 5179});
    }

    PatEducationListActivity$2(final PatEducationListActivity this$0, final boolean isRefresh) {
        this.this$0 = this$0;
        this.val$isRefresh = isRefresh;
    }

    public void onSuccess(PatArticleListRes data, List<PatArticleListRes> dataList, String message) {
        this$0.setViewByStatus(PatEducationListActivity.SUCCESS_VIEW);
        // A refresh always stores page 1; a load-more stores the model's current page plus one,
        // e.g. after page 2 the result is recorded as page 3.
        int page = val$isRefresh ? 1 : this$0.pagedListDataModel().getListPageInfo().getPage() + 1;
        // A null body counts as an empty page with a total of zero.
        this$0.pagedListDataModel().loadSuccess(data == null ? null : data.getList(), data == null ? 0 : data.getTotalRecord(), page, val$isRefresh);
        // Both indicators are stopped whichever one started the load, so neither spinner is left
        // running.
        this$0.articleListView().onRefreshComplete();
        this$0.articleListView().onLoadMoreComplete();
        if (this$0.pagedListDataModel().isEmpty()) {
            this$0.setViewByStatus(PatEducationListActivity.EMPTY_VIEW);
        }
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((PatArticleListRes) data, (List<PatArticleListRes>) dataList, message);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.pagedListDataModel().loadComplete();
        this$0.articleListView().onRefreshComplete();
        this$0.articleListView().onLoadMoreComplete();
        this$0.showToast(errorInfo);
    }
}
