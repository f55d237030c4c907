/*
 * Callback for the department list request, carrying whether the fetch runs in the background. The
 * list arrives in dataList rather than data. Errors are toasted only for foreground fetches, so a
 * background prefetch fails silently.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;

import java.util.List;

class SectListRequestListener implements IHttpRequestListener {

    final DoctorCooperationSetActivity activity;

    final boolean isBackground;

    SectListRequestListener(DoctorCooperationSetActivity activity, boolean isBackground) {
        this.activity = activity;
        this.isBackground = isBackground;
    }

    static {
        fixHelper.fixfunc(new int[] { 5898, 5899, 5900 });
    }

    /**
     * Hands dataList to onSectList, which caches it and opens the picker only for a foreground
     * fetch with a non-empty list.
     */
    public void onSuccess(ReferralSectionRes data, List<ReferralSectionRes> dataList, String message) {
        activity.onSectList(dataList, isBackground);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        if (!isBackground) {
            activity.getToastor().showErrorMessage(errorCode, errorMessage, false);
        }
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((ReferralSectionRes) data, (List<ReferralSectionRes>) dataList, message);
    }

}
