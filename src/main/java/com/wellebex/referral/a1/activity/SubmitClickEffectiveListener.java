/*
 * Keeps the detail activity for the submit button's click listener; its effective-click handler is
 * declared native, so its behaviour is not written in Java.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SubmitClickEffectiveListener extends OnClickEffectiveListener {

    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2786, 1});
    }

    /**
     * 转出详情提交按钮 监听函数
     */
    SubmitClickEffectiveListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public native void onClickEffective(View v);
}
