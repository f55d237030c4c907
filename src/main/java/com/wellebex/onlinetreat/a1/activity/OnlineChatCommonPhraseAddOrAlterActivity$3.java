package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Listener for a Boolean result. onSuccess gets the value, the result list and a message; onFail
 * gets a reason and a message.
 */
class OnlineChatCommonPhraseAddOrAlterActivity$3 implements IHttpRequestListener<Boolean> {
    final OnlineChatCommonPhraseAddOrAlterActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1538, 1539, 1540});
    }

    OnlineChatCommonPhraseAddOrAlterActivity$3(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onSuccess(Boolean result, List<Boolean> results, String message);

    @Override
    public native void onFail(String failReason, String message);
}
