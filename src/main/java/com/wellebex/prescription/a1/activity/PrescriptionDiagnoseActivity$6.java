package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

    class PrescriptionDiagnoseActivity$6 implements IHttpRequestListener {
        final PrescriptionDiagnoseActivity this$0;
        /**
         * The flag is fixed at construction, so this callback uses the value given then, not any
         * later one.
         */
        final boolean val$isNormalDisease;

        static {
            fixHelper.fixfunc(new int[]{8740, 8741, 8742});
        }

        PrescriptionDiagnoseActivity$6(PrescriptionDiagnoseActivity this$0, boolean isNormalDisease) {
            this.this$0 = this$0;
            val$isNormalDisease = isNormalDisease;
        }

        public native void onSuccess(PrescriptionDiagnosisListRes bo, List<PrescriptionDiagnosisListRes> list, String s);

        @Override
        public native void onSuccess(Object bo, List list, String s);

        @Override
        public native void onFail(String s, String s2);
    }
