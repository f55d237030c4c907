package com.wellebex.prescription.a1.dialog;

import com.ali.fixHelper;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelScrollListener;

/**
 * Listens for the wheel starting and finishing a scroll. It can store the selection through
 * access$102 and access$202.
 */
class PrescriptionWheelViewDialog$3 implements OnWheelScrollListener {
    final PrescriptionWheelViewDialog this$0;

    static {
        fixHelper.fixfunc(new int[]{9934, 9935});
    }

    PrescriptionWheelViewDialog$3(PrescriptionWheelViewDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public native void onScrollingFinished(AbstractWheel wheel);

    @Override
    public native void onScrollingStarted(AbstractWheel wheel);

}
