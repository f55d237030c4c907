/*
 * Handles the accept request, and the progress is ended in every case. Only Boolean TRUE counts as
 * accepted and reloads the details, so the page redraws from the new response. FALSE or null show
 * the server message instead.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class GroupConsultInDetailActivity$8 implements IHttpRequestListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3671, 3672, 3673});
    }

    GroupConsultInDetailActivity$8(GroupConsultInDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFail(String errorCode, String message) {
        this$0.endProgress();
        this$0.showToast(message);
    }

    public void onSuccess(Boolean response, List<Boolean> arrayList, String message) {
        this$0.endProgress();
        if (Boolean.TRUE.equals(response)) {
            GroupConsultInDetailActivity.access$1900(this$0);
        } else {
            this$0.showToast(message);
        }
    }

    @Override
    public void onSuccess(Object response, List arrayList, String message) {
        onSuccess((Boolean) response, (List<Boolean>) arrayList, message);
    }
}
