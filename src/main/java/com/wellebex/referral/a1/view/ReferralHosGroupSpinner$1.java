/*
 * Popup dismiss listener tied to one ReferralHosGroupSpinner, which the constructor stores in the
 * final spinner field.
 */
package com.wellebex.referral.a1.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class ReferralHosGroupSpinner$1
    implements PopupWindow.OnDismissListener
{
    static
    {
        fixHelper.fixfunc(new int[]{10445, 1});
    }

    public native void onDismiss();

    ReferralHosGroupSpinner$1(ReferralHosGroupSpinner referralhosgroupspinner)
    {
        super();
        spinner = referralhosgroupspinner;
    }

    final ReferralHosGroupSpinner spinner;
}
