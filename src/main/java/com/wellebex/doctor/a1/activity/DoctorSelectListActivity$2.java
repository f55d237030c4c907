/*
 * Forwards a hospital chosen in the hospital spinner to the picker activity. Only the hospital's
 * id is kept, and access$100 stores it and reloads the doctor list from its first page with the
 * current section filter unchanged.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.doctor.a1.view.DoctorHosSelectSpinner;
import com.wellebex.netbus.a1.response.doctor.DocHospitalVoRes;

class DoctorSelectListActivity$2 implements DoctorHosSelectSpinner.OnHosSelectListener {
    static {
        fixHelper.fixfunc(new int[]{7703, 1});
    }

    @Override
    public void onHosSelectedRes(DocHospitalVoRes hospital, int position) {
        DoctorSelectListActivity.access$100(activity, hospital.getHosId());
    }

    DoctorSelectListActivity$2(DoctorSelectListActivity activity) {
        this.activity = activity;
    }

    final DoctorSelectListActivity activity;
}
