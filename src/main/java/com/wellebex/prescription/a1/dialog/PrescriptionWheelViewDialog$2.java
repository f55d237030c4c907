/*
 * Confirm handler for the wheel dialog: an accepted click reports the stored position and item
 * name to the listener, then closes the dialog. Both values come from the last finished scroll, or
 * from the start position if the wheel was never moved.
 */
package com.wellebex.prescription.a1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionWheelViewDialog$2 extends OnClickEffectiveListener {
    final PrescriptionWheelViewDialog this$0;

    static {
        fixHelper.fixfunc(new int[]{9887, 1});
    }


    PrescriptionWheelViewDialog$2(PrescriptionWheelViewDialog dialog) {
        super();
        this$0 = dialog;
    }

    @Override
    public void onClickEffective(View view) {
        // The listener is skipped when no item name is stored, which is the case for an empty data
        // list.
        if (PrescriptionWheelViewDialog.access$000(this$0) != null && PrescriptionWheelViewDialog.access$200(this$0) != null) {
            PrescriptionWheelViewDialog.access$000(this$0).onWheelSelect(PrescriptionWheelViewDialog.access$100(this$0), PrescriptionWheelViewDialog.access$200(this$0));
        }
        this$0.dismiss();
    }

}
