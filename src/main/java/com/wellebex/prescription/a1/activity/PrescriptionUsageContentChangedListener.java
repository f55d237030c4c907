/*
 * Recomputes the total packs whenever the day count changes, since days are one factor of
 * calculateTotal.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.view.PrescriptionNumAddDescView;

class PrescriptionUsageContentChangedListener implements PrescriptionNumAddDescView.ContentChangedListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4235, 1});
    }

    PrescriptionUsageContentChangedListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentTextChanged(String content) {
        // The content argument isn't used; calculateTotal reads the day count from the view
        // itself.
        PrescriptionUsageActivity.access$1800(activity);
    }
}
