/*
 * Passes each text change of the price field to onPriceTyped, which stores the raw text only. The
 * numeric fee is parsed later.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.edittext.CustomEditText;

class PriceTextChangedListener implements CustomEditText.AfterTextChangedListener {

    final DoctorCooperationSetActivity activity;

    PriceTextChangedListener(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 2728, 1 });
    }

    @Override
    public void onTextChanged(String text) {
        activity.onPriceTyped(text);
    }

}
