/*
 * Retry button handler for the drug directory's failure view; a click reloads the directory.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

        class PrescriptionDrugDirectoryActivity$1$1 extends OnClickEffectiveListener {
            final PrescriptionDrugDirectoryActivity$1 this$1;

            static {
                fixHelper.fixfunc(new int[]{454, 1});
            }

            PrescriptionDrugDirectoryActivity$1$1(PrescriptionDrugDirectoryActivity$1 this$1) {
                super();
                this.this$1 = this$1;
            }

            @Override
            public void onClickEffective(View view) {
                // This call starts the progress indicator again before resending the request.
                this$1.this$0.getDrugDirectoryHttp();
            }
        }
