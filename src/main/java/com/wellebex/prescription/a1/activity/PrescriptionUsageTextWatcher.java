/*
 * Recomputes the total packs after each edit of the single-dose field; the other two callbacks do
 * nothing.
 */
package com.wellebex.prescription.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class PrescriptionUsageTextWatcher implements TextWatcher {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6589, 6590, 6591});
    }

    PrescriptionUsageTextWatcher(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the text has changed, so calculateTotal parses the new dose.
        PrescriptionUsageActivity.access$1800(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

}
