/*
 * Callback of the expiry-date dictionary request. A success hands the code-to-text map to
 * onEnumMap under ENUM_EXPIRE, which fills the validity radio group. A failure shows the message
 * and swaps the page to the failure view, whose tap retries through $12$1.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class ReferralMedicalRecordActivity$12 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12271, 12272, 12273});
    }

    ReferralMedicalRecordActivity$12(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String message) {
        this$0.onEnumMap(ReferralMedicalRecordActivity.ENUM_EXPIRE, map);
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        onSuccess((Map<String, String>) result, (List<Map<String, String>>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        this$0.showToast(message);
        // The view that setViewByStatus returns for FAIL_VIEW gets the retry listener, so a tap on
        // the failed page reloads every dictionary, not just this one.
        this$0.setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new ReferralMedicalRecordActivity$12$1(this));
    }
}
