/*
 * Scroll listener for the wheel dialog: when scrolling stops, it stores the wheel's current index
 * and the string at that index in the dialog. Scroll start is ignored, so the stored choice
 * changes only once the wheel settles, and the confirm button reads those stored values.
 */
package com.wellebex.prescription.a1.dialog;

import com.ali.fixHelper;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelScrollListener;

class PrescriptionWheelViewDialog$3 implements OnWheelScrollListener {
    final PrescriptionWheelViewDialog this$0;

    static {
        fixHelper.fixfunc(new int[]{9934, 9935});
    }

    PrescriptionWheelViewDialog$3(PrescriptionWheelViewDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public void onScrollingFinished(AbstractWheel wheel) {
        int index = wheel.getCurrentItem();
        PrescriptionWheelViewDialog.access$102(this$0, index);
        // The cast to String holds because the accessor returns the dialog's List<String> typed as
        // a raw List.
        PrescriptionWheelViewDialog.access$202(this$0, (String) PrescriptionWheelViewDialog.access$400(this$0).get(index));
    }

    @Override
    public void onScrollingStarted(AbstractWheel wheel) {

    }

}
