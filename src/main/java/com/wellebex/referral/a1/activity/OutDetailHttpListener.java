/*
 * Receives the consultation detail. Success hands the response to onDetailLoaded. Failure hands
 * the message and a retry click listener bound to this listener to onDetailFail, so a click on the
 * fail view leads back to retry.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;

import java.util.List;

/**
 * 请求成功和失败的回调函数监听
 */
class OutDetailHttpListener implements IHttpRequestListener<GroupConsultDetailRes> {

    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2400, 2401, 2402});
    }

    OutDetailHttpListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(GroupConsultDetailRes obj, List<GroupConsultDetailRes> list, String message) {
        outer.onDetailLoaded(obj);
    }

    @Override
    public void onFail(String statusCode, String message) {
        outer.onDetailFail(message, new OutDetailClickEffectiveListener(this));
    }

    /** The retry of the fail view (OutDetailClickEffectiveListener). */
    void retry() {
        // The success view is restored before the request, so the fail view is gone while the
        // reload runs; a new OutDetailHttpListener answers it.
        outer.setViewSuccess();
        outer.reload();
    }
}
