/*
 * Turns a fee or a set of doctor names into display text, returning null for missing input.
 */
package com.wellebex.referral.a1.viewholder;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Description: 列表行显示用的文字转换
 */
class HolderTexts {

    /**
     * 诊费转文字：null 为 null，整数不带小数，例如 50.0 为 "50"、12.5 为 "12.5"
     */
    static String fee(Double fee) {
        if (null == fee) {
            return null;
        }
        // Using toString avoids the double's binary expansion; stripTrailingZeros turns 50.0 into
        // 5E+1, which toPlainString prints as 50.
        return new BigDecimal(fee.toString()).stripTrailingZeros().toPlainString();
    }

    /**
     * 多位医生的姓名以"、"连接；没有时为 null
     */
    static String join(String[] names) {
        if (null == names || names.length == 0) {
            return null;
        }
        return TextUtils.join("、", names);
    }
}
