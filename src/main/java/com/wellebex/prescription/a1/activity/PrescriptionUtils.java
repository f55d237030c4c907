/*
 * Builds the text shown for prescriptions: the confirmation before submitting, and the display
 * fields of one drug. The drug text comes from a PrescriptionDrugUsageBackRes and skips missing
 * parts, so no "null" strings reach the screen.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Context;

import com.wellebex.core.util.Handler_String;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

/**
 * 处方文字
 */
class PrescriptionUtils {

    /**
     * 提交处方前的确认文字
     */
    static String getPrescriptionSubmitText(Context context) {
        return context.getString(R.string.prescription_submit_text);
    }

    /**
     * 名称取商品名，没有时取通用名；数量为"N单位"；用法为"单次剂量单位 频率 用法 天数天 服药说明"中有的部分
     */
    static PrescriptionDrugDetailsRes getPrescriptionDrugDetail(PrescriptionDrugUsageBackRes drug) {
        // The trade name wins when present, e.g. trade "A" and chemical "B" gives "A"; an empty
        // trade name falls back to the chemical name.
        String name = Handler_String.isEmpty(drug.getDrugTradeName()) ? drug.getDrugChemName() : drug.getDrugTradeName();
        // No number gives an empty string even if a unit exists; a number with no unit gives the
        // number alone.
        String num = drug.getDrugNum() == null ? "" : drug.getDrugNum() + (drug.getMinPackUnit() == null ? "" : drug.getMinPackUnit());
        StringBuilder usage = new StringBuilder();
        // The dose and its unit are joined with no space, e.g. "10" and "mg" give "10mg".
        if (!Handler_String.isEmpty(drug.getEachDosage())) {
            usage.append(drug.getEachDosage()).append(drug.getEachDosageUnit() == null ? "" : drug.getEachDosageUnit());
        }
        appendPart(usage, drug.getDfName());
        appendPart(usage, drug.getUsage());
        // For example dose "10mg", frequency "tid", usage "oral", 3 days and no remark give "10mg
        // tid oral 3天".
        appendPart(usage, drug.getDays() == null ? null : drug.getDays() + "天");
        appendPart(usage, drug.getUseRemark());
        return new PrescriptionDrugDetailsRes(name, drug.getDrugSpec(), drug.getDrugManufaturer(), num, usage.toString());
    }

    /**
     * Adds a space only when text already exists, so a missing dose leaves no leading space.
     */
    private static void appendPart(StringBuilder usage, String part) {
        if (!Handler_String.isEmpty(part)) {
            if (usage.length() > 0) {
                usage.append(' ');
            }
            usage.append(part);
        }
    }
}
