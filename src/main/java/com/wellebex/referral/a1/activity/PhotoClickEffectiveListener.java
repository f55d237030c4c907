/*
 * Keeps the detail activity for a click listener whose effective-click handler is declared native,
 * so its behaviour is not written in Java.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PhotoClickEffectiveListener extends OnClickEffectiveListener {
    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2785, 1});
    }

    PhotoClickEffectiveListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public native void onClickEffective(View v);
}
