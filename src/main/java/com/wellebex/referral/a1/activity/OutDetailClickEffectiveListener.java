/*
 * Attached to the fail view after a detail load fails. An effective click asks the failed listener
 * to retry, which restores the success view and reloads the detail.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OutDetailClickEffectiveListener extends OnClickEffectiveListener {

    private final OutDetailHttpListener parent;

    static {
        fixHelper.fixfunc(new int[]{3842, 1});
    }

    OutDetailClickEffectiveListener(OutDetailHttpListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClickEffective(View v) {
        parent.retry();
    }
}
