/*
 * Carries the reply to one doctor-page request back to ReferralAdBooksDocFragment. A failure
 * reaches onDoctorsFail with the error message. A success reaches onDoctors with the list and with
 * the refresh flag set when loadData created this listener.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

import java.util.List;

class AdBooksDocHttpListener implements IHttpRequestListener {

    final ReferralAdBooksDocFragment fragment;
    /**
     * Set once per request, so each reply is merged as the refresh or load-more that asked for it.
     */
    final boolean isRefresh;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{9930, 9931, 9932});
    }

    AdBooksDocHttpListener(ReferralAdBooksDocFragment f,boolean refresh) {
        fragment = f;
        isRefresh = refresh;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        fragment.onDoctorsFail(errorMsg);
    }

    public void onSuccess(ReferralDocRes object, List<ReferralDocRes> list, String message) {
        fragment.onDoctors(list, isRefresh);
    }

    @Override
    public void onSuccess(Object object, List list, String message) {
        onSuccess((ReferralDocRes) object, (List<ReferralDocRes>) list, message);
    }
}
