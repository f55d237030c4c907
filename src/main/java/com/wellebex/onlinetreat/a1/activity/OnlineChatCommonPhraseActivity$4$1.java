package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

/**
 * Callback for one page request. It keeps isRefresh from the loadData call because the result
 * arrives after loadData has returned.
 */
class OnlineChatCommonPhraseActivity$4$1 implements IHttpRequestListener<CommonPhrasePageListRes> {
    final OnlineChatCommonPhraseActivity$4 this$1;
    final boolean val$isRefresh;

    static {
        fixHelper.fixfunc(new int[]{4548, 4549, 4550});
    }

    OnlineChatCommonPhraseActivity$4$1(OnlineChatCommonPhraseActivity$4 parent, boolean isRefresh) {
        this.this$1 = parent;
        val$isRefresh = isRefresh;
    }

    @Override
    public native void onSuccess(CommonPhrasePageListRes pagelist, List<CommonPhrasePageListRes> results, String message);

    @Override
    public native void onFail(String failReason, String message);
}
