/*
 * Click handler of one menu item. The listener hears of the item only when the item is clickable
 * and a listener is set, while the popup closes on every tap that reaches here.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PopMenuSpinner$3 extends OnClickEffectiveListener {
    final PopMenuSpinner outer;
    final PopMenuEntity menuEntity;

    static {
        fixHelper.fixfunc(new int[]{9068, 1});
    }

    PopMenuSpinner$3(PopMenuSpinner popmenuspinner, PopMenuEntity popmenuentity) {
        super();
        outer = popmenuspinner;
        menuEntity = popmenuentity;
    }

    @Override
    public void onClickEffective(View view) {
        if (menuEntity.isClickable() && PopMenuSpinner.access$200(outer) != null) {
            PopMenuSpinner.access$200(outer).onPopMenuItemSelect(menuEntity);
        }
        outer.dismissPopupWindow();
    }
}
