/*
 * Deleting a tag from the cloud of chosen diagnoses removes the matching diagnosis from the
 * activity's chosen list.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.ui.tageditview.TagCloudEditView;

/**
 * The tag view hands back only the tag text, so the diagnosis is found by comparing that text with
 * each chosen diagnosis's ICD name.
 */
class PrescriptionDiagnoseActivity$1 implements TagCloudEditView.OnDeleteClickListener {
    final PrescriptionDiagnoseActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8859, 1});
    }

    PrescriptionDiagnoseActivity$1(PrescriptionDiagnoseActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void OnDeleteClick(View view, String text) {
        // The tag went from the chosen cloud; the diagnosis goes from the choice.
        ArrayList<PrescriptionDiagnosisListRes> chosen = PrescriptionDiagnoseActivity.access$100(this$0);
        // The loop walks a copy because refreshDiseaseSel removes from the live list; iterating
        // that list directly while it shrinks would throw ConcurrentModificationException.
        for (PrescriptionDiagnosisListRes d : new ArrayList<PrescriptionDiagnosisListRes>(chosen)) {
            if (d.getIcdName().equals(text)) {
                // Passing true makes refreshDiseaseSel drop a diagnosis that is already chosen.
                PrescriptionDiagnoseActivity.access$200(this$0, true, d);
            }
        }
    }
}
