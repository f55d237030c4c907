/*
 * Handles the add button on a search result row by asking the activity to choose that diagnosis,
 * and marks the row as added only if the choice succeeds.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.prescription.a1.adapter.PrescriptionDiagnosisAdapter;

    class PrescriptionDiagnoseActivity$3 implements PrescriptionDiagnosisAdapter.ItemAddViewListener {
        final PrescriptionDiagnoseActivity this$0;

        static {
            fixHelper.fixfunc(new int[]{8774, 1});
        }

        PrescriptionDiagnoseActivity$3(PrescriptionDiagnoseActivity this$0) {
            this.this$0 = this$0;
        }

        @Override
        public void onAddDisease(int position, PrescriptionDiagnosisListRes diagnosis) {
            // refreshDiseaseSel returns false when the name is already chosen or the limit of 5 is
            // reached, so in those cases the row keeps its add state and the list is not redrawn.
            if (PrescriptionDiagnoseActivity.access$200(this$0, false, diagnosis)) {
                diagnosis.setAdded(true);
                PrescriptionDiagnoseActivity.access$900(this$0).notifyDataSetChanged();
            }
        }
    }
