/*
 * Receives disease lists from the server for one of two uses, chosen when it is built: the
 * common-disease tag cloud or the keyword search results.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

    class PrescriptionDiagnoseActivity$6 implements IHttpRequestListener {
        final PrescriptionDiagnoseActivity this$0;
        /**
         * True for the common-disease request and false for a search; it decides which branch
         * onSuccess takes.
         */
        final boolean val$isNormalDisease;

        static {
            fixHelper.fixfunc(new int[]{8740, 8741, 8742});
        }

        PrescriptionDiagnoseActivity$6(PrescriptionDiagnoseActivity this$0, boolean isNormalDisease) {
            this.this$0 = this$0;
            val$isNormalDisease = isNormalDisease;
        }

        public void onSuccess(PrescriptionDiagnosisListRes bo, List<PrescriptionDiagnosisListRes> list, String message) {
            // A null list is treated as empty, so the tag cloud or result list is cleared instead
            // of throwing.
            List<PrescriptionDiagnosisListRes> rows = list == null ? new ArrayList<PrescriptionDiagnosisListRes>() : list;
            if (val$isNormalDisease) {
                // The common diseases as tags; a tap picks or drops one.
                LinkedHashMap<String, Boolean> map = this$0.diseaseSelMap();
                // Every common disease first goes in unchecked; the call to showSelected then
                // checks those whose names appear in the chosen list.
                map.clear();
                for (PrescriptionDiagnosisListRes d : rows) {
                    map.put(d.getIcdName(), false);
                }
                // A fresh tag listener takes the new rows each time, so tap positions match the
                // latest response.
                PrescriptionDiagnoseActivity.access$000(this$0).setOnTagClickListener(new PrescriptionDiagnoseActivity$6$1(this, rows));
                this$0.showSelected();
                return;
            }
            // Search rows whose ICD name is already chosen are flagged as added before display.
            // For example, with "Hypertension" chosen, a search returning it shows that row as
            // added.
            for (PrescriptionDiagnosisListRes d : rows) {
                for (Object chosen : PrescriptionDiagnoseActivity.access$100(this$0)) {
                    if (((PrescriptionDiagnosisListRes) chosen).getIcdName().equals(d.getIcdName())) {
                        d.setAdded(true);
                    }
                }
            }
            PrescriptionDiagnoseActivity.access$900(this$0).setDataListWithNotify(rows);
        }

        @Override
        public void onSuccess(Object bo, List list, String message) {
            // Forwards the untyped listener callback to the typed overload by casting.
            onSuccess((PrescriptionDiagnosisListRes) bo, (List<PrescriptionDiagnosisListRes>) list, message);
        }

        @Override
        public void onFail(String errorCode, String errorMsg) {
            // A failed request only shows the server message; the panels keep whatever they showed
            // before.
            this$0.showToast(errorMsg);
        }
    }
