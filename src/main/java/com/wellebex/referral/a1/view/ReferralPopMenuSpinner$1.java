/*
 * Dismiss listener that removes the spinner's shade from its root view when the popup closes. Both
 * views are read through the spinner's access methods and checked for null first, so a spinner
 * with no root view or no shade closes without error.
 */
package com.wellebex.referral.a1.view;

import android.widget.PopupWindow;

import com.ali.fixHelper;

class ReferralPopMenuSpinner$1
    implements PopupWindow.OnDismissListener
{
    static
    {
        fixHelper.fixfunc(new int[]{5475, 1});
    }

    public void onDismiss()
    {
        if (ReferralPopMenuSpinner.access$000(spinner) != null && ReferralPopMenuSpinner.access$100(spinner) != null)
        {
            ReferralPopMenuSpinner.access$000(spinner).removeView(ReferralPopMenuSpinner.access$100(spinner));
        }
    }

    ReferralPopMenuSpinner$1(ReferralPopMenuSpinner referralpopmenuspinner)
    {
        super();
        spinner = referralpopmenuspinner;
    }

    final ReferralPopMenuSpinner spinner;
}
