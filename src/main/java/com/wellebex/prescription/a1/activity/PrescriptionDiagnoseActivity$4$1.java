/*
 * Receives the text typed into the add-diagnosis dialog and sends any non-blank text to the server
 * as a new diagnosis.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.dialog.PrescriptionAddDialog;

        class PrescriptionDiagnoseActivity$4$1 implements PrescriptionAddDialog.PrescriptionAddViewListener {
            final PrescriptionDiagnoseActivity$4 this$1;

            static {
                fixHelper.fixfunc(new int[]{9002, 1});
            }

            PrescriptionDiagnoseActivity$4$1(PrescriptionDiagnoseActivity$4 this$1) {
                this.this$1 = this$1;
            }

            @Override
            public void onAdd(String content) {
                // Null or blank input is dropped silently; for example "  " trims to length 0 and
                // no request goes out.
                if (content != null && content.trim().length() > 0) {
                    // The trimmed text is sent, so "  cough " is submitted as "cough".
                    PrescriptionDiagnoseActivity.access$1100(this$1.this$0, content.trim());
                }
            }
        }
