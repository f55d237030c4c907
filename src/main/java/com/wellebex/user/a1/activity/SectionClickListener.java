/*
 * Reloads the top-level section list when clicked. displayFailView attaches this listener to the
 * failure view, so a tap there reruns getParentOfficeList.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class SectionClickListener extends OnClickEffectiveListener {
    final UserSelSectionActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9782, 1});
    }

    SectionClickListener(UserSelSectionActivity activity){
        this.activity = activity;
}

    @Override
    public void onClickEffective(View v) {
        activity.getParentOfficeList();
    }
}
