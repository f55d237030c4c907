package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;

/**
 * The named form of OnlineChatCommonPhraseActivity's pagedListDataHandler (the anonymous class that OnlineChatCommonPhraseActivity$4$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
class OnlineChatCommonPhraseActivity$4 implements PagedListDataModel.PagedListDataHandler {
    final OnlineChatCommonPhraseActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8195, 1});
    }

    OnlineChatCommonPhraseActivity$4(OnlineChatCommonPhraseActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public void loadData(int currentPage, int pagesize, boolean isRefresh) {
        ConsultationRequestManager.getCommonPhraseList(this$0, currentPage, pagesize, new OnlineChatCommonPhraseActivity$4$1(this, isRefresh));
    }
}
