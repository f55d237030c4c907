package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;

import java.util.List;

/**
 * Callback for the detail request. The Object onSuccess is the interface method; the
 * GroupConsultDetailRes overload takes the same arguments, typed.
 */
class GroupConsultInDetailActivity$7 implements IHttpRequestListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3424, 3425, 3426});
    }

    GroupConsultInDetailActivity$7(GroupConsultInDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onFail(String errorCode, String message);

    public native void onSuccess(GroupConsultDetailRes response, List<GroupConsultDetailRes> arrayList, String message);

    @Override
    public native void onSuccess(Object response, List arrayList, String message);
}
