/*
 * Handles the reply to submitting a report. It always ends the progress. On a true result it posts
 * a GroupConsultEvent on the default EventBus and reloads the report, whose handler then shows it
 * read only. A false or null result does nothing more, and a failure shows the message.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.event.GroupConsultEvent;

import de.greenrobot.event.EventBus;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ConsultOpinionReportActivity$6 implements IHttpRequestListener {
    final ConsultOpinionReportActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9660, 9661, 9662});
    }

    ConsultOpinionReportActivity$6(ConsultOpinionReportActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(Boolean success, List<Boolean> list, String message) {
        this$0.endProgress();
        if (Boolean.TRUE.equals(success)) {
            EventBus.getDefault().post(new GroupConsultEvent());
            this$0.getConsReport();
        }
    }

    @Override
    public void onSuccess(Object success, List list, String message) {
        onSuccess((Boolean) success, (List<Boolean>) list, message);
    }

    @Override
    public void onFail(String errorId, String errorMsg) {
        this$0.endProgress();
        this$0.showToast(errorMsg);
    }
}
