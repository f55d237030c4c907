/*
 * Handles a click on the add-diagnosis link by resetting and showing the activity's single add
 * dialog.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

    class PrescriptionDiagnoseActivity$4 extends OnClickEffectiveListener {
        final PrescriptionDiagnoseActivity this$0;

        static {
            fixHelper.fixfunc(new int[]{8767, 1});
        }

        PrescriptionDiagnoseActivity$4(PrescriptionDiagnoseActivity this$0) {
            super();
            this.this$0 = this$0;
        }

        @Override
        public void onClickEffective(View view) {
            // The dialog object is created once and reused, so its text is cleared first to avoid
            // showing the previous entry.
            PrescriptionDiagnoseActivity.access$1000(this$0).setEditViewText("");
            // A new result listener is attached on each click before the dialog is shown, so it is
            // in place when the user confirms.
            PrescriptionDiagnoseActivity.access$1000(this$0).setListener(new PrescriptionDiagnoseActivity$4$1(this));
            PrescriptionDiagnoseActivity.access$1000(this$0).show();
        }
    }
