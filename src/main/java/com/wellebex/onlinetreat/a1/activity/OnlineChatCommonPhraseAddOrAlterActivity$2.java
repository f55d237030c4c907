/*
 * Listener for a page-list reply tied to the add-or-alter screen; both its success handler and its
 * failure handler are declared native, so their behaviour is not written in Java.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

class OnlineChatCommonPhraseAddOrAlterActivity$2 implements IHttpRequestListener<CommonPhrasePageListRes> {
    final OnlineChatCommonPhraseAddOrAlterActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1529, 1530, 1531});
    }

    OnlineChatCommonPhraseAddOrAlterActivity$2(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onSuccess(CommonPhrasePageListRes pagelist, List<CommonPhrasePageListRes> results, String message);

    @Override
    public native void onFail(String errorCode, String message);
}
