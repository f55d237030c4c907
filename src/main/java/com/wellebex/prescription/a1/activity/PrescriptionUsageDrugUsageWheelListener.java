/*
 * Applies a pick from the usage-mode wheel: the usageList entry at that position sets the code and
 * name on usageData, and the picked text is shown.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUsageRes;
import com.wellebex.prescription.a1.dialog.PrescriptionWheelViewDialog;

class PrescriptionUsageDrugUsageWheelListener implements PrescriptionWheelViewDialog.WheelSelectListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6486, 1});
    }

    PrescriptionUsageDrugUsageWheelListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelect(int position, String content) {
        // position indexes usageList directly, which holds because initViewData built the wheel
        // names from usageList in the same order.
        PrescriptionDrugUsageRes usage = (PrescriptionDrugUsageRes) PrescriptionUsageActivity.access$100(activity).get(position);
        PrescriptionUsageActivity.access$1600(activity).setUsageCode(usage.getUsageCode());
        PrescriptionUsageActivity.access$1600(activity).setUsage(usage.getUsage());
        PrescriptionUsageActivity.access$1900(activity).setText(content);
    }
}
