/*
 * Confirms the usage: it validates the dose and total, copies the field values into usageData and
 * returns the record with RESULT_CODE_PRESCRIPTION_USAGE. The list activity tells an added drug
 * from an edited one by its request code.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import android.content.Intent;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionUsageFourthClickListener extends OnClickEffectiveListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4261, 1});
    }

    PrescriptionUsageFourthClickListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View v) {
        // The usage goes back with the drug (and its place, when it was edited).
        if (!PrescriptionUsageActivity.access$2300(activity) || !PrescriptionUsageActivity.access$2400(activity)) {
            return;
        }
        PrescriptionDrugUsageBackRes usage = PrescriptionUsageActivity.access$1600(activity);
        usage.setEachDosage(PrescriptionUsageActivity.access$2100(activity).getText().toString());
        // Integer.valueOf can't fail here, because the total check already parsed this text as an
        // int of at least 1.
        usage.setDrugNum(Integer.valueOf(PrescriptionUsageActivity.access$2200(activity).getText().toString()));
        usage.setDays(PrescriptionUsageActivity.access$1700(activity).getContent());
        usage.setUseRemark(PrescriptionUsageActivity.access$2500(activity).getText().toString());
        Intent intent = new Intent();
        intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE, usage);
        // -1 for a new drug; the list activity's add branch doesn't read the position, and its
        // edit branch drops out-of-range values.
        intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_POSITION, PrescriptionUsageActivity.access$2700(activity));
        activity.setResult(PrescriptionContants.RESULT_CODE_PRESCRIPTION_USAGE, intent);
        activity.finish();
    }
}
