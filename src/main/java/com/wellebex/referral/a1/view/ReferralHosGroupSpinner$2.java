/*
 * Click listener built on OnClickEffectiveListener that holds the ReferralHosGroupSpinner it was
 * created for in a final field set once by the constructor.
 */
package com.wellebex.referral.a1.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralHosGroupSpinner$2 extends OnClickEffectiveListener
{
    static
    {
        fixHelper.fixfunc(new int[]{7825, 1});
    }

    public native void onClickEffective(View view);

    ReferralHosGroupSpinner$2(ReferralHosGroupSpinner referralhosgroupspinner)
    {
        super();
        spinner = referralhosgroupspinner;
    }

    final ReferralHosGroupSpinner spinner;
}
