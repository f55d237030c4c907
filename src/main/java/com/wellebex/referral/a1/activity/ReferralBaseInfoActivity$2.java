/*
 * Copies each new text of the ID-card field into patIdCard through access$102; the field is
 * optional, so an empty value passes the form check.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class ReferralBaseInfoActivity$2 implements CustomEditText.AfterTextChangedListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10793, 1});
    }

    ReferralBaseInfoActivity$2(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onTextChanged(String s) {
        ReferralBaseInfoActivity.access$102(this$0, s);
    }
}
