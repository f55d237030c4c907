/*
 * Keeps the options listener for a click listener whose effective-click handler is declared
 * native, so its behaviour is not written in Java.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SysParamClickEffectiveListener extends OnClickEffectiveListener {
    private final SysParamHttpListener parent;

    static {
        fixHelper.fixfunc(new int[]{1178, 1});
    }

    SysParamClickEffectiveListener(SysParamHttpListener parent) {
        this.parent = parent;
    }

    @Override
    public native void onClickEffective(View v);
}
