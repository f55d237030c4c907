/*
 * Carries the reply to one doctor-page request back to ReferralDocFragment. A failure calls
 * onDocsFail with the error message. A success calls onDocsLoaded with the page and with the
 * refresh flag set when loadData created this listener.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

import java.util.List;

class ReferralDocHttpListener implements IHttpRequestListener {

    final ReferralDocFragment fragment;
    final boolean isRefresh;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{6470, 6471, 6472});
    }

    ReferralDocHttpListener(ReferralDocFragment f,boolean refresh) {
        fragment = f;
        isRefresh = refresh;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        fragment.onDocsFail(errorMsg);
    }

    public void onSuccess(ReferralDocRes object, List<ReferralDocRes> list, String message) {
        // A null list becomes empty here because onDocsLoaded loops over the list without checking
        // it.
        fragment.onDocsLoaded(list == null ? new java.util.ArrayList<ReferralDocRes>() : list, isRefresh);
    }

    @Override
    public void onSuccess(Object object, List list, String message) {
        onSuccess((ReferralDocRes) object, (List<ReferralDocRes>) list, message);
    }
}
