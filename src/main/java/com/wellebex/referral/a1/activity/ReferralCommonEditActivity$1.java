/*
 * Watches the shared edit field: after each change it calls setSaveBtnState through access$000, so
 * the save item follows the current text; the two other watcher callbacks do nothing.
 */
package com.wellebex.referral.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class ReferralCommonEditActivity$1 implements TextWatcher {

    final ReferralCommonEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9173, 9174, 9175});
    }

    ReferralCommonEditActivity$1(ReferralCommonEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ReferralCommonEditActivity.access$000(this$0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
