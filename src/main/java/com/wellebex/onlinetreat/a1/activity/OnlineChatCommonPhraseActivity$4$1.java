/*
 * Handles the reply to one page request of the common phrase picker, feeds the rows into the
 * activity's paged model and ends the list's refresh or load-more indicator.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

class OnlineChatCommonPhraseActivity$4$1 implements IHttpRequestListener<CommonPhrasePageListRes> {
    final OnlineChatCommonPhraseActivity$4 this$1;
    /**
     * True when this request reloads from the first page, and false when it appends the next page.
     */
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{4548, 4549, 4550});
    }

    OnlineChatCommonPhraseActivity$4$1(OnlineChatCommonPhraseActivity$4 parent, boolean isRefresh) {
        this.this$1 = parent;
        val$isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(CommonPhrasePageListRes pagelist, List<CommonPhrasePageListRes> results, String message) {
        OnlineChatCommonPhraseActivity activity = this$1.this$0;
        PagedListDataModel model = OnlineChatCommonPhraseActivity.access$100(activity);
        // Page number reported to the model: a refresh is page 1, and otherwise it is one past the
        // current page, so after page 2 the appended data becomes page 3.
        int page = val$isRefresh ? 1 : model.getListPageInfo().getPage() + 1;
        // A null reply is passed on as no rows and a total of 0.
        model.loadSuccess(pagelist == null ? null : pagelist.getList(), pagelist == null ? 0 : pagelist.getTotalRecord(), page, val$isRefresh);
        if (val$isRefresh) {
            OnlineChatCommonPhraseActivity.access$300(activity).onRefreshComplete();
        } else {
            OnlineChatCommonPhraseActivity.access$300(activity).onLoadMoreComplete();
        }
    }

    @Override
    public void onFail(String errorCode, String message) {
        OnlineChatCommonPhraseActivity activity = this$1.this$0;
        OnlineChatCommonPhraseActivity.access$100(activity).loadFail();
        // Both indicators are ended, so whichever one is running stops before the server message
        // is shown.
        OnlineChatCommonPhraseActivity.access$300(activity).onRefreshComplete();
        OnlineChatCommonPhraseActivity.access$300(activity).onLoadMoreComplete();
        activity.showToast(message);
    }
}
