/*
 * Callback of the referral-reason dictionary request. A success hands the code-to-text map to
 * onEnumMap under ENUM_REASON, which becomes the wheel dialog's list. A failure shows the message
 * and swaps the page to the failure view, whose tap retries through $13$1.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class ReferralMedicalRecordActivity$13 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12298, 12299, 12300});
    }

    ReferralMedicalRecordActivity$13(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String message) {
        this$0.onEnumMap(ReferralMedicalRecordActivity.ENUM_REASON, map);
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        onSuccess((Map<String, String>) result, (List<Map<String, String>>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        this$0.showToast(message);
        // Besides this retry, showWheelDialog asks for the reasons again whenever the list is
        // still null or empty.
        this$0.setViewByStatus(WellebexBaseActivity.FAIL_VIEW).setOnClickListener(new ReferralMedicalRecordActivity$13$1(this));
    }
}
