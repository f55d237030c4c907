package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * Callback for a system parameter request. The Object onSuccess is the one the interface declares;
 * the other overload takes the same arguments typed.
 */
class ConsultationDocListActivity$5 implements IHttpRequestListener {
    final ConsultationDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5464, 5465, 5466});
    }

    ConsultationDocListActivity$5(ConsultationDocListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onFail(String errorCode, String message);

    public native void onSuccess(SysParamRes response, List<SysParamRes> sysParamResList, String message);

    @Override
    public native void onSuccess(Object response, List list, String message);
}
