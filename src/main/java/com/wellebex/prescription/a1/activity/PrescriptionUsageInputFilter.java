/*
 * Limits dose and total fields to a number with at most two decimals, judged on the text as it
 * would read after the edit.
 */
package com.wellebex.prescription.a1.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.ali.fixHelper;

class PrescriptionUsageInputFilter implements InputFilter {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6018, 1});
    }

    PrescriptionUsageInputFilter(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Accept (null) what leaves a number with at most two decimals; refuse ("") the rest.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Examples: "12.3" plus "4" gives "12.34" and is accepted; "12.34" plus "5" is refused;
        // "." and "" are accepted.
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
