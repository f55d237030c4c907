/*
 * Toggles a common disease when its tag is tapped, looking the diagnosis up in the row list the
 * tags were built from.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.List;

        class PrescriptionDiagnoseActivity$6$1 implements TagCloudEditView.OnTagClickListener {
            final PrescriptionDiagnoseActivity$6 this$1;
            /**
             * Holds the common-disease rows from the response that built the tags; the tap
             * position is an index into this list.
             */
            final List val$dataList;

            static {
                fixHelper.fixfunc(new int[]{9011, 1});
            }

            PrescriptionDiagnoseActivity$6$1(PrescriptionDiagnoseActivity$6 this$1, List list) {
                this.this$1 = this$1;
                val$dataList = list;
            }

            @Override
            public void onTagClick(View view, int position, String text) {
                // Passing true makes a tap switch the disease: it is added if not yet chosen
                // (subject to the limit) and removed if already chosen.
                PrescriptionDiagnoseActivity.access$200(this$1.this$0, true, (PrescriptionDiagnosisListRes) val$dataList.get(position));
            }
        }
