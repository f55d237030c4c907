package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicRes;

import java.util.List;

class DynamicHttpListener implements IHttpRequestListener{

    /**
     * The fragment stays reachable while this listener lives.
     */
    final ReferralDetailDynamicListFragment fragment;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{11023, 11024, 11025});
    }

    DynamicHttpListener(ReferralDetailDynamicListFragment f) {
        fragment = f;
    }

    @Override
    public native void onFail(String errorCode, String errorMsg);

    /**
     * Takes single ReferralDynamicRes items, the same type addViewData accepts; calls through
     * IHttpRequestListener reach the Object overload below instead.
     */
    public native void onSuccess(ReferralDynamicRes object, List<ReferralDynamicRes> insurance, String msg);

    @Override
    public native void onSuccess(Object object, List list, String msg);
}
