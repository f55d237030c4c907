/*
 * Callback for a Boolean-result request carrying the edited text in val$content. Both outcomes end
 * the progress indicator; a failure toasts the server message, and only a Boolean.TRUE success
 * returns the text through setEditResult and closes the screen, while false or null leaves it
 * open.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ReferralCommonEditActivity$4 implements IHttpRequestListener {

    final ReferralCommonEditActivity this$0;
    final String val$content;

    static {
        fixHelper.fixfunc(new int[]{9038, 9039, 9040});
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        this$0.endProgress();
        this$0.showToast(errMsg);
    }

    public void onSuccess(Boolean in, List<Boolean> list, String message) {
        this$0.endProgress();
        // Null or false is treated as not saved, so the text is not returned.
        if (Boolean.TRUE.equals(in)) {
            ReferralCommonEditActivity.access$200(this$0, val$content);
        }
    }

    @Override
    public void onSuccess(Object in, List list, String message) {
        onSuccess((Boolean) in, (List<Boolean>) list, message);
    }

    ReferralCommonEditActivity$4(ReferralCommonEditActivity activity, String content) {
        this.this$0 = activity;
        val$content = content;
    }
}
