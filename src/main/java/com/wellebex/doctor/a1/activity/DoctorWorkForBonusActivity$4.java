/*
 * Fills the activity-rule text with the reminder from the server: the value of the first returned
 * parameter goes after the "1、" prefix, and a null or empty list leaves only the prefix. A failed
 * request leaves the text as it was.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class DoctorWorkForBonusActivity$4 implements IHttpRequestListener<SysParamRes> {
    final DoctorWorkForBonusActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5629, 5630, 5631});
    }

    DoctorWorkForBonusActivity$4(DoctorWorkForBonusActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess(SysParamRes entity, List<SysParamRes> entitys, String message) {
        if ((entitys != null) && (entitys.size() > 0))
            DoctorWorkForBonusActivity.access$900(this.this$0).setText("1、" + entitys.get(0).getParamValue());
        else
            DoctorWorkForBonusActivity.access$900(this.this$0).setText("1、");
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
    }
}
