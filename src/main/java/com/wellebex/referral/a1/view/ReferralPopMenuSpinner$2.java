/*
 * Click listener placed on the shade in onFinishInflate: a tap on the shade closes the popup
 * through dismissPopupWindow, which fires the dismiss listener that removes the shade.
 */
package com.wellebex.referral.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPopMenuSpinner$2 extends OnClickEffectiveListener
{
    static
    {
        fixHelper.fixfunc(new int[]{5353, 1});
    }

    public void onClickEffective(View view)
    {
        spinner.dismissPopupWindow();
    }

    ReferralPopMenuSpinner$2(ReferralPopMenuSpinner referralpopmenuspinner)
    {
        super();
        spinner = referralpopmenuspinner;
    }

    final ReferralPopMenuSpinner spinner;
}
