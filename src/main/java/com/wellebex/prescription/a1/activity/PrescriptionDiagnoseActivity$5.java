/*
 * Picks a diagnosis that came with the consultation when its tag is tapped.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.ui.tageditview.TagCloudEditView;

class PrescriptionDiagnoseActivity$5 implements TagCloudEditView.OnTagClickListener {
    final PrescriptionDiagnoseActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8764, 1});
    }

    PrescriptionDiagnoseActivity$5(PrescriptionDiagnoseActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onTagClick(View view, int position, String text) {
        // The tag position indexes consDiseaseSelList, whose order the consultation tags were
        // built in. Passing false means a name that is already chosen is not dropped, so tapping
        // it again has no effect.
        PrescriptionDiagnoseActivity.access$200(this$0, false, (PrescriptionDiagnosisListRes) PrescriptionDiagnoseActivity.access$1200(this$0).get(position));
    }
}
