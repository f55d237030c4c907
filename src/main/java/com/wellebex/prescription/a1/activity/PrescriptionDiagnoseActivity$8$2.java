/*
 * An IHttpRequestListener whose three callbacks are declared native; it keeps a reference to the
 * enclosing PrescriptionDiagnoseActivity$8 listener.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

        class PrescriptionDiagnoseActivity$8$2 implements IHttpRequestListener {
            final PrescriptionDiagnoseActivity$8 this$1;

            static {
                fixHelper.fixfunc(new int[]{4811, 4812, 4813});
            }

            PrescriptionDiagnoseActivity$8$2(PrescriptionDiagnoseActivity$8 this$1) {
                this.this$1 = this$1;
            }

            public native void onSuccess(String result, List<String> list, String message);

            @Override
            public native void onSuccess(Object result, List list, String message);

            @Override
            public native void onFail(String code, String message);
        }
