package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * @描述:下一步按钮监听
 */
class GroupConsultStartNextClickListener extends OnClickEffectiveListener {
    private final GroupConsultStartActivity activity;

    static {
        fixHelper.fixfunc(new int[]{7353, 1});
    }

    GroupConsultStartNextClickListener(GroupConsultStartActivity activity) {
        this.activity = activity;
    }

    /**
     * The override point is onClickEffective; this class does not override onClick itself.
     */
    @Override
    public void onClickEffective(View view) {
        activity.nextStep();
    }
}
