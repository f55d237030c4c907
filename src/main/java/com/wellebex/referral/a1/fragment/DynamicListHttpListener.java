/*
 * Receives the referral timeline for ReferralDetailDynamicListFragment. The reply wraps the
 * entries with a server total and an in-process flag, and all three go to onDynamics; a failure
 * clears the timeline with total 0 and the flag off.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicListRes;

import java.util.List;

class DynamicListHttpListener implements IHttpRequestListener {

   final ReferralDetailDynamicListFragment fragment;

    // The method ids are registered with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{11015, 11016, 11017});
    }

    DynamicListHttpListener(ReferralDetailDynamicListFragment f) {
        fragment = f;

    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        fragment.onDynamics(null, 0, false);
    }

    public void onSuccess(ReferralDynamicListRes object, List<ReferralDynamicListRes> insurance, String msg) {
        // Only the wrapper object is read; the list argument is not used here.
        fragment.onDynamics(object.getList(), object.getTotal(), object.getIsProcess());
    }

    @Override
    public void onSuccess(Object object, List list, String msg) {
        onSuccess((ReferralDynamicListRes) object, (List<ReferralDynamicListRes>) list, msg);
    }

}
