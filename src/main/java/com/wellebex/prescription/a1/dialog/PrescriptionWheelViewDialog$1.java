/*
 * Cancel handler for the wheel dialog: an accepted click closes it without calling the selection
 * listener, so a choice that was scrolled to but not confirmed is dropped.
 */
package com.wellebex.prescription.a1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionWheelViewDialog$1 extends OnClickEffectiveListener {
    final PrescriptionWheelViewDialog this$0;

    static {
        fixHelper.fixfunc(new int[]{9836, 1});
    }


    PrescriptionWheelViewDialog$1(PrescriptionWheelViewDialog dialog) {
        super();
        this$0 = dialog;
    }

    @Override
    public void onClickEffective(View view) {
        this$0.dismiss();
    }

}
