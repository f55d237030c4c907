package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class PatEducationListActivity$4$1  implements IHttpRequestListener {
    /**
     * Enclosing callback instance; it stays reachable until this request listener is released.
     */
    final PatEducationListActivity$4 this$1;

    static {
        fixHelper.fixfunc(new int[]{8280, 8281, 8282});
    }

    PatEducationListActivity$4$1(final PatEducationListActivity$4 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Typed overload; only the Object version below overrides IHttpRequestListener, so this runs
     * only when that forwards here.
     */
    public native void onSuccess(SysParamRes data, List<SysParamRes> dataList, String message);

    @Override
    public native void onSuccess(Object data, List dataList, String message);

    @Override
    public native void onFail(String errorNo, String errorInfo);
}
