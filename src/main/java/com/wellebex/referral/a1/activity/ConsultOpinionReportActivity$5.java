/*
 * Handles the reply to the start-up check of whether the user may write. The submit button is
 * shown only when the returned map holds true under "canWrite". It is hidden when the key is
 * missing or false, or when the request fails.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class ConsultOpinionReportActivity$5 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9605, 9606, 9607});
    }

    ConsultOpinionReportActivity$5(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(Map<String, Boolean> resultMap, List<Map<String, Boolean>> list, String message) {
        // Only who may write now gets the submit button.
        boolean canWrite = Boolean.TRUE.equals(resultMap.get("canWrite"));
        // For example, {"canWrite": true} shows the button, while {} or {"canWrite": false} hides
        // it.
        ConsultOpinionReportActivity.access$2000(this$0).setVisibility(canWrite ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(Object resultMap, List list, String message) {
        onSuccess((Map<String, Boolean>) resultMap, (List<Map<String, Boolean>>) list, message);
    }

    @Override
    public void onFail(String errorId, String errorMsg) {
        ConsultOpinionReportActivity.access$2000(this$0).setVisibility(View.GONE);
    }
}
