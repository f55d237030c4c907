/*
 * Callback for the field update sent by saveEditHttp. Both outcomes end the progress started
 * before the request. A failure toasts the server message, and a success whose value is
 * Boolean.TRUE hands val$content to setEditResult, which returns it and closes the screen; a false
 * or null success only ends the progress and leaves the screen open.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ReferralCommonEditActivity$3 implements IHttpRequestListener {

    final ReferralCommonEditActivity this$0;
    final String val$content;

    static {
        fixHelper.fixfunc(new int[]{9042, 9043, 9044});
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        this$0.endProgress();
        this$0.showToast(errMsg);
    }

    public void onSuccess(Boolean in, List<Boolean> list, String message) {
        this$0.endProgress();
        // Boolean.TRUE.equals treats null as not saved, with no unboxing NullPointerException.
        if (Boolean.TRUE.equals(in)) {
            ReferralCommonEditActivity.access$200(this$0, val$content);
        }
    }

    @Override
    public void onSuccess(Object in, List list, String message) {
        onSuccess((Boolean) in, (List<Boolean>) list, message);
    }

    ReferralCommonEditActivity$3(ReferralCommonEditActivity activity, String content) {
        this.this$0 = activity;
        val$content = content;
    }
}
