/*
 * Receives the group consultation timeline for ReferralDetailDynamicListFragment. A failure
 * reports no entries, total 0 and the flag off. A success passes the bare list with a null total
 * and a null flag, so onDynamics counts the list itself and treats the flag as false.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicRes;

import java.util.List;

class DynamicHttpListener implements IHttpRequestListener{

    final ReferralDetailDynamicListFragment fragment;

    // The method ids are registered with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{11023, 11024, 11025});
    }

    DynamicHttpListener(ReferralDetailDynamicListFragment f) {
        fragment = f;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        fragment.onDynamics(null, 0, false);
    }

    public void onSuccess(ReferralDynamicRes object, List<ReferralDynamicRes> insurance, String msg) {
        // The consultation's timeline comes as a plain list of dynamics.
        fragment.onDynamics(insurance, null, null);
    }

    @Override
    public void onSuccess(Object object, List list, String msg) {
        onSuccess((ReferralDynamicRes) object, (List<ReferralDynamicRes>) list, msg);
    }
}
