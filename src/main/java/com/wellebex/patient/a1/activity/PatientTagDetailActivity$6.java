/*
 * Handles the reply to saving the tag changes. A failure shows the message and keeps the screen
 * and its pending edits. A success returns RESULT_OK and closes the screen.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import android.app.Activity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

class PatientTagDetailActivity$6 implements IHttpRequestListener {
    final PatientTagDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4687, 4688, 4689});
    }

    PatientTagDetailActivity$6(final PatientTagDetailActivity patientTagDetailActivity) {
        this.this$0 = patientTagDetailActivity;
    }

    @Override
    public void onFail(final String code, final String msg) {
        this$0.showToast(msg);
    }

    public void onSuccess(final TagVoRes tagVoRes, final List<TagVoRes> list, final String message) {
        // Saved: back to the detail, which reads the patient's tags again.
        this$0.setResult(Activity.RESULT_OK);
        // RESULT_OK is set before closing so that it reaches the caller. Closing uses the base
        // finish, because the pending lists are still non-empty and the overridden finish would
        // show the save prompt again.
        PatientTagDetailActivity.access$1801(this$0);
    }

    @Override
    public void onSuccess(final Object data, final List list, final String message) {
        onSuccess((TagVoRes) data, (List<TagVoRes>) list, message);
    }
}
