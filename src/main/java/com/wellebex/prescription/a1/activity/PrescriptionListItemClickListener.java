/*
 * Opens the usage screen for a tapped drug. The drug's record and its index go along, so that the
 * edited usage can come back and replace that same entry.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import java.util.List;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import android.content.Intent;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class PrescriptionListItemClickListener extends OnItemClickEffectiveListener {

    final PrescriptionListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10482, 1});
    }

    PrescriptionListItemClickListener(PrescriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent,
                                            View view, int position, long id) {
        List<PrescriptionDrugUsageBackRes> medList = PrescriptionListActivity.access$000(activity);
        // Positions outside medList are ignored, so get() below can't throw.
        if (position < 0 || position >= medList.size()) {
            return;
        }
        Intent intent = new Intent(activity, PrescriptionUsageActivity.class);
        intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE, medList.get(position));
        intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_POSITION, position);
        // The answer reaches the REQUEST_CODE_PRESCRIPTION_USAGE branch of the list activity's
        // onActivityResult, which uses the returned position to replace the entry.
        activity.startActivityForResult(intent, PrescriptionContants.REQUEST_CODE_PRESCRIPTION_USAGE);
    }
}
