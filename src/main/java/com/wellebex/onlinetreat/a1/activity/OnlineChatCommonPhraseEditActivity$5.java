package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;

/**
 * The named form of OnlineChatCommonPhraseEditActivity's pagedListDataHandler (the anonymous class that OnlineChatCommonPhraseEditActivity$5$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
class OnlineChatCommonPhraseEditActivity$5 implements PagedListDataModel.PagedListDataHandler {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2736, 1});
    }

    OnlineChatCommonPhraseEditActivity$5(OnlineChatCommonPhraseEditActivity outer) {
        this.this$0 = outer;
    }

    @Override
    public void loadData(int currentPage, int pagesize, boolean isRefresh) {
        ConsultationRequestManager.getCommonPhraseList(this$0, currentPage, pagesize, new OnlineChatCommonPhraseEditActivity$5$1(this, isRefresh));
    }
}
