/*
 * Callback of the criticality dictionary request. A success hands the map to onEnumMap under
 * ENUM_CRITICALITY, which fills the criticality radio group. A failure only shows a toast and
 * shows no failure view, so criticalList stays null and setRadioGroupData leaves that group
 * unfilled.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class ReferralMedicalRecordActivity$14 implements IHttpRequestListener {
    final ReferralMedicalRecordActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{12373, 12374, 12375});
    }

    ReferralMedicalRecordActivity$14(ReferralMedicalRecordActivity referralMedicalRecordActivity) {
        this.this$0 = referralMedicalRecordActivity;
    }

    public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String message) {
        // Any map reaching onEnumMap under a type other than expiry or reason also lands in
        // criticalList.
        this$0.onEnumMap(ReferralMedicalRecordActivity.ENUM_CRITICALITY, map);
    }

    @Override
    public void onSuccess(Object result, List list, String message) {
        onSuccess((Map<String, String>) result, (List<Map<String, String>>) list, message);
    }

    @Override
    public void onFail(String code, String message) {
        this$0.showToast(message);
    }
}
