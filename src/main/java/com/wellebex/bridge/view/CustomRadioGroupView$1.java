/*
 * Click handler for each radio button: it selects the tapped button in its group and, through the
 * true flag, notifies the group's listener.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class CustomRadioGroupView$1 extends OnClickEffectiveListener {
    final CustomRadioGroupView outer;

    static {
        fixHelper.fixfunc(new int[]{2431, 1});
    }

    CustomRadioGroupView$1(CustomRadioGroupView customradiogroupview) {
        super();
        outer = customradiogroupview;
    }

    @Override
    public void onClickEffective(View view) {
        CustomRadioGroupView.access$000(outer, view, true);
    }
}
