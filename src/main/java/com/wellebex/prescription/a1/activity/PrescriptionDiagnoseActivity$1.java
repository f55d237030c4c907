package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.ui.tageditview.TagCloudEditView;

/**
 * This delete-click callback holds its activity in this$0, which keeps the activity reachable
 * while this listener is referenced.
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
    public native void OnDeleteClick(View view, String text);
}
