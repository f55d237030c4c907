package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.doctor.a1.entity.CooperationPriceRes;
import com.wellebex.doctor.a1.view.DoctorCooperationPriceSpinner;

/**
 * Spinner price callback tied to one settings activity: the price picked becomes the typed price.
 */
class DoctorCooperationSetActivityPriceSelectListener implements DoctorCooperationPriceSpinner.OnPriceSelectListener {

    final DoctorCooperationSetActivity activity;

    DoctorCooperationSetActivityPriceSelectListener(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 2898, 1 });
    }

    @Override
    public void onSelectedRes(CooperationPriceRes priceRes) {
        activity.onPriceSelected(priceRes.getPrice());
    }

}
