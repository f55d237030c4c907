/*
 * Click listener for one menu row, bound to that row's PopMenuEntity so each row reports its own
 * entry.
 */
package com.wellebex.referral.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPopMenuSpinner$3 extends OnClickEffectiveListener
{
    static
    {
        fixHelper.fixfunc(new int[]{5317, 1});
    }

    public void onClickEffective(View view)
    {
        spinner.dismissPopupWindow();
        // The popup is closed before the selection is reported, and the callback is skipped when
        // no listener has been set.
        if (ReferralPopMenuSpinner.access$200(spinner) != null)
        {
            ReferralPopMenuSpinner.access$200(spinner).onPopMenuItemSelect(menuEntity);
        }
    }

    ReferralPopMenuSpinner$3(ReferralPopMenuSpinner referralpopmenuspinner, PopMenuEntity popmenuentity)
    {
        super();
        spinner = referralpopmenuspinner;
        menuEntity = popmenuentity;
    }

    final ReferralPopMenuSpinner spinner;
    final PopMenuEntity menuEntity;
}
