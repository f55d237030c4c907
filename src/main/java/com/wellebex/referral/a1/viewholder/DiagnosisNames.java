/*
 * Splits a diagnosis list into the first entry's ICD name and the names of all later entries.
 */
package com.wellebex.referral.a1.viewholder;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 诊断列表的名称：第一条为初步诊断，其余为其他诊断
 */
class DiagnosisNames {

    static String primary(List<? extends PrescriptionDiagnosisListRes> diagnosis) {
        // Null for a null or empty list, or when the first entry is null.
        if (null == diagnosis || diagnosis.isEmpty() || null == diagnosis.get(0)) {
            return null;
        }
        return diagnosis.get(0).getIcdName();
    }

    static List<String> others(List<? extends PrescriptionDiagnosisListRes> diagnosis) {
        // Fewer than two entries gives null rather than an empty list; null entries after the
        // first are skipped, so three entries with one null give one name.
        if (null == diagnosis || diagnosis.size() < 2) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        for (int i = 1; i < diagnosis.size(); i++) {
            if (null != diagnosis.get(i)) {
                names.add(diagnosis.get(i).getIcdName());
            }
        }
        return names;
    }
}
