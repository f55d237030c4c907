/*
 * Copies each new text of the phone field into patPhoneNo through access$602; the raw text keeps
 * any spaces, which are stripped at check and send time.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class ReferralBaseInfoActivity$3 implements CustomEditText.AfterTextChangedListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10821, 1});
    }

    ReferralBaseInfoActivity$3(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onTextChanged(String s) {
        ReferralBaseInfoActivity.access$602(this$0, s);
    }
}
