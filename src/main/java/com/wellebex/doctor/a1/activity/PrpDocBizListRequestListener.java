/*
 * Callback for the save request. Success hands over to onSaved, which ends the progress, toasts
 * and closes the screen. Failure ends the progress and shows the server's error, leaving the
 * screen open for another try.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.PrpDocBizRes;

import java.util.List;

class PrpDocBizListRequestListener implements IHttpRequestListener {

    final DoctorCooperationSetActivity activity;

    PrpDocBizListRequestListener(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 5713, 5714, 5715 });
    }

    public void onSuccess(PrpDocBizRes data, List<PrpDocBizRes> dataList, String message) {
        activity.onSaved();
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.endProgress();
        activity.getToastor().showErrorMessage(errorCode, errorMessage, false);
    }

    /**
     * The raw interface method casts and forwards to the typed overload; data of another type
     * would throw ClassCastException.
     */
    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((PrpDocBizRes) data, (List<PrpDocBizRes>) dataList, message);
    }

}
