/*
 * Click handler on the shade behind the menu: any tap there closes the popup, whose dismiss
 * listener then removes the shade.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PopMenuSpinner$2 extends OnClickEffectiveListener {
    final PopMenuSpinner outer;

    static {
        fixHelper.fixfunc(new int[]{9099, 1});
    }

    PopMenuSpinner$2(PopMenuSpinner popmenuspinner) {
        super();
        outer = popmenuspinner;
    }

    @Override
    public void onClickEffective(View v) {
        outer.dismissPopupWindow();
    }
}
