/*
 * Handles the reply to the triage submission. Both paths end the progress started in
 * submitTrageInfoHttp. Success shows the sent message and closes the screen. Failure shows the
 * server error and keeps the screen and its input, so the triage can be sent again.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.R;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class DoctorTriageActivity$8 implements IHttpRequestListener<Boolean> {
    static {
        fixHelper.fixfunc(new int[]{9630, 9631, 9632});
    }

    public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
        activity.endProgress();
        activity.showToast(R.string.docjobs_triage_sent);
        activity.finish();
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        activity.endProgress();
        activity.getToastor().showErrorMessage(errorCode, errorMsg, false);
    }

    DoctorTriageActivity$8(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
