/*
 * Dismiss listener of each PopMenuSpinner popup. It undoes the shade added by showPopupMenu, and
 * it also runs when createPopupWindow closes an old popup before making a new one.
 */
package com.wellebex.bridge.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class PopMenuSpinner$1 implements PopupWindow.OnDismissListener {
    final PopMenuSpinner outer;

    static {
        fixHelper.fixfunc(new int[]{9062, 1});
    }

    PopMenuSpinner$1(PopMenuSpinner popmenuspinner) {
        outer = popmenuspinner;
    }

    @Override
    public void onDismiss() {
        // takes the shade off the root view again
        if (PopMenuSpinner.access$000(outer) != null) {
            PopMenuSpinner.access$000(outer).removeView(PopMenuSpinner.access$100(outer));
        }
    }
}
