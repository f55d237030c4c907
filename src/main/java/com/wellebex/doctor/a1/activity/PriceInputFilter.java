/*
 * Filters each edit of the price field. An edit is kept only when the resulting text is at most
 * five digits, optionally followed by a point and at most two more digits.
 */
package com.wellebex.doctor.a1.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.ali.fixHelper;

class PriceInputFilter implements InputFilter {

    final DoctorCooperationSetActivity activity;

    PriceInputFilter(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 2816, 1 });
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A price: up to five digits of yuan and two of fen.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit; returning "" drops the inserted text. For example,
        // "12345.6" is accepted, while "123456" and "1.234" are rejected. Empty text and a lone
        // "." both match.
        return result.matches("\\d{0,5}(\\.\\d{0,2})?") ? null : "";
    }

}
