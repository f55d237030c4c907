/*
 * Applies a pick from the remark wheel: it stores the remark's code on usageData and puts the text
 * in the remarks field.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseRemarkRes;
import com.wellebex.prescription.a1.dialog.PrescriptionWheelViewDialog;

class PrescriptionUsageRemarkWheelListener implements PrescriptionWheelViewDialog.WheelSelectListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6475, 1});
    }

    PrescriptionUsageRemarkWheelListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelSelect(int position, String content) {
        PrescriptionDrugUseRemarkRes remark = (PrescriptionDrugUseRemarkRes) PrescriptionUsageActivity.access$200(activity).get(position);
        PrescriptionUsageActivity.access$1600(activity).setUseRemarkCode(remark.getUseRemarkCode());
        // The remark text itself reaches usageData only on confirm, read back from this field.
        PrescriptionUsageActivity.access$2500(activity).setText(content);
    }
}
