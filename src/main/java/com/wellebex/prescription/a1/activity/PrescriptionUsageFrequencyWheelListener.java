/*
 * Applies a pick from the frequency wheel: it copies the frequency's code, name and run times into
 * usageData, shows the name and times, then recomputes the total.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseFrequencyRes;
import com.wellebex.prescription.a1.dialog.PrescriptionWheelViewDialog;

class PrescriptionUsageFrequencyWheelListener implements PrescriptionWheelViewDialog.WheelSelectListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6460, 1});
    }

    PrescriptionUsageFrequencyWheelListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelect(int position, String content) {
        PrescriptionDrugUseFrequencyRes frequency = (PrescriptionDrugUseFrequencyRes) PrescriptionUsageActivity.access$300(activity).get(position);
        PrescriptionUsageActivity.access$1600(activity).setDfCode(frequency.getDfCode());
        PrescriptionUsageActivity.access$1600(activity).setDfName(frequency.getDfName());
        PrescriptionUsageActivity.access$1600(activity).setDfExecuteTime(frequency.getDfExecuteTime());
        PrescriptionUsageActivity.access$1500(activity).setText(content);
        PrescriptionUsageActivity.access$2000(activity).setText(frequency.getDfExecuteTime());
        // Times a day feed the total: with a dose of 2, 7 days and 7 per pack, a change from 3 to
        // 2 times a day turns 6 packs into 4.
        PrescriptionUsageActivity.access$1800(activity);
    }
}
