/*
 * Callback for loading the settings record. A successful answer without data is handled as a
 * failure. Every failure ends in onPrpDocBizFail, which shows the fail view and wires its retry
 * click back through this listener.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.PrpDocBizRes;

import java.util.List;

class PrpDocBizRequestListener implements IHttpRequestListener {

    final DoctorCooperationSetActivity activity;

    PrpDocBizRequestListener(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 2522, 2523, 2524 });
    }

    public void onSuccess(PrpDocBizRes data, List<PrpDocBizRes> dataList, String message) {
        // Null data goes through onFail with no error code, so it leads to the same fail view as a
        // network error.
        if (data == null) {
            onFail(null, message);
        } else {
            activity.onPrpDocBiz(data);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        activity.onPrpDocBizFail(this);
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((PrpDocBizRes) data, (List<PrpDocBizRes>) dataList, message);
    }

}
