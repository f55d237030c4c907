/*
 * A Runnable that keeps a reference to the detail activity; its run method is declared native.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;

class ReferralOutDetailActivity$4 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{8252, 1});
    }

    ReferralOutDetailActivity$4(ReferralOutDetailActivity activity) {
        this.activity = activity;
    }

    final ReferralOutDetailActivity activity;

    @Override
    public native void run();
}
