/*
 * Buttons of the add-patient confirm dialog, holding the row it was opened for: positive sends the
 * add request for that row through getMyPatientAddHttp, and negative only closes the dialog.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.patient.PatConsultListRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientAdvicedActivity$6  extends MaterialDialog.ButtonCallback {

    final PatientAdvicedActivity this$0;
    final PatConsultListRes val$patConsultListRes;

    static {
        fixHelper.fixfunc(new int[]{7474, 7475});
    }

    PatientAdvicedActivity$6(PatientAdvicedActivity activity, PatConsultListRes patConsultListRes) {
        this.this$0 = activity;
        this.val$patConsultListRes = patConsultListRes;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The row object goes on to PatientAdvicedActivity$7, which marks it after a successful
        // add.
        this$0.getMyPatientAddHttp(val$patConsultListRes);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
