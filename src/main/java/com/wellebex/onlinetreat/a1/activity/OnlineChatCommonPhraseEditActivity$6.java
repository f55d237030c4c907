package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

/**
 * Bound directly to the activity rather than to a loadData call, so it carries no refresh flag.
 */
class OnlineChatCommonPhraseEditActivity$6 implements IHttpRequestListener<CommonPhrasePageListRes> {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2719, 2720, 2721});
    }

    OnlineChatCommonPhraseEditActivity$6(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onSuccess(CommonPhrasePageListRes pagelist, List<CommonPhrasePageListRes> results, String message);

    @Override
    public native void onFail(String failReason, String message);
}
