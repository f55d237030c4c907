/*
 * Dismiss listener that keeps a reference to its UserAdvicePriceSpinner; its static block passes
 * an int array to fixHelper.fixfunc, and onDismiss is declared native with no Java body.
 */
package com.wellebex.user.a1.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class UserAdvicePriceSpinner$2
  implements PopupWindow.OnDismissListener
{
    final UserAdvicePriceSpinner spinner;

    static {
        fixHelper.fixfunc(new int[]{1216, 1});
    }

    UserAdvicePriceSpinner$2(UserAdvicePriceSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public native void onDismiss();
}
