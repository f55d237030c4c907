/*
 * Click listener for one menu entry of a ReferralHosGroupSpinner, holding the spinner, that
 * entry's PopMenuEntity and its position. All three are final and set once by the constructor, so
 * each listener stays bound to the entry it was built for.
 */
package com.wellebex.referral.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralHosGroupSpinner$3 extends OnClickEffectiveListener
{
    static
    {
        fixHelper.fixfunc(new int[]{7806, 1});
    }

    public native void onClickEffective(View view);

    ReferralHosGroupSpinner$3(ReferralHosGroupSpinner referralhosgroupspinner, PopMenuEntity popmenuentity, int i)
    {
        super();
        spinner = referralhosgroupspinner;
        menuEntity = popmenuentity;
        index = i;
    }

    final ReferralHosGroupSpinner spinner;
    final PopMenuEntity menuEntity;
    final int index;
}
