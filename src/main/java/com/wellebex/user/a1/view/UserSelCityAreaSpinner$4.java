/*
 * Dismiss listener that keeps a reference to its UserSelCityAreaSpinner; its static block passes
 * an int array to fixHelper.fixfunc, and onDismiss is declared native with no Java body.
 */
package com.wellebex.user.a1.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class UserSelCityAreaSpinner$4
  implements PopupWindow.OnDismissListener
{
    final UserSelCityAreaSpinner spinner;

    static {
        fixHelper.fixfunc(new int[]{6142, 1});
    }

    UserSelCityAreaSpinner$4(UserSelCityAreaSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public native void onDismiss();
}
