/*
 * Copies each new text of the patient-name field into patName through access$002, so the form
 * check and the ticket requests always read the latest typed name.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class ReferralBaseInfoActivity$1 implements CustomEditText.AfterTextChangedListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{10774, 1});
    }

    ReferralBaseInfoActivity$1(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onTextChanged(String s) {
        // Runs after every edit, including deletions, so clearing the field leaves an empty string
        // rather than the old name.
        ReferralBaseInfoActivity.access$002(this$0, s);
    }
}
