package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.doctor.a1.dialog.DoctorSectDialog;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;

/**
 * Wheel selection callback for one settings activity: the section picked is kept, and true lets
 * the dialog close.
 */
class SectWheelListener implements DoctorSectDialog.ISectWheelListener {

    final DoctorCooperationSetActivity activity;

    SectWheelListener(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 5757, 1 });
    }

    @Override
    public boolean onSectWheelSelectResult(ReferralSectionRes sect) {
        activity.onSectSelected(sect);
        return true;
    }

}
