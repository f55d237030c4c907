/*
 * Receives the server's reply to a new free-text diagnosis and adds the returned diagnosis to the
 * chosen list.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

    class PrescriptionDiagnoseActivity$7 implements IHttpRequestListener {
        final PrescriptionDiagnoseActivity this$0;
        /**
         * Holds the trimmed text that was sent with the request.
         */
        final String val$content;

        static {
            fixHelper.fixfunc(new int[]{8720, 8721, 8722});
        }

        PrescriptionDiagnoseActivity$7(PrescriptionDiagnoseActivity this$0, String content) {
            this.this$0 = this$0;
            val$content = content;
        }

        public void onSuccess(PrescriptionDiagnosisListRes bo, List<PrescriptionDiagnosisListRes> list, String message) {
            // Only the single returned object is used; the list argument is ignored, and a null
            // object adds nothing.
            if (bo != null) {
                // Passing false means the added diagnosis is only appended: a name that is already
                // chosen, or a full list of 5, leaves the selection as it is.
                PrescriptionDiagnoseActivity.access$200(this$0, false, bo);
            }
        }

        @Override
        public void onSuccess(Object bo, List list, String message) {
            onSuccess((PrescriptionDiagnosisListRes) bo, (List<PrescriptionDiagnosisListRes>) list, message);
        }

        @Override
        public void onFail(String errorCode, String errorMsg) {
            // On failure the server's error message is shown as a toast and nothing is added.
            this$0.showToast(errorMsg);
        }
    }
