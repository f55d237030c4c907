/*
 * Handles the delete reply: on success the list is replaced with the returned page, treated as a
 * refresh at page 1, and on failure the server message is shown as a toast.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

class OnlineChatCommonPhraseEditActivity$6 implements IHttpRequestListener<CommonPhrasePageListRes> {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2719, 2720, 2721});
    }

    OnlineChatCommonPhraseEditActivity$6(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess(CommonPhrasePageListRes pagelist, List<CommonPhrasePageListRes> results, String message) {
        // A null reply empties the list and sets the total to 0.
        OnlineChatCommonPhraseEditActivity.access$300(this$0).loadSuccess(pagelist == null ? null : pagelist.getList(), pagelist == null ? 0 : pagelist.getTotalRecord(), 1, true);
    }

    @Override
    public void onFail(String errorCode, String message) {
        this$0.showToast(message);
    }
}
