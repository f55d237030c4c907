/*
 * Handles the answer to a prescription submission. On success it posts the summary to the default
 * EventBus, shows a passed or failed message and finishes the screen reached through
 * listener.this$0; on failure it only shows the server's message.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionSummaryRes;

import java.util.List;

class PrescriptionSummaryCallback implements IHttpRequestListener {

    final PrescriptionSummaryRequester listener;

    static {
        fixHelper.fixfunc(new int[]{3168, 3169, 3170});
    }

    PrescriptionSummaryCallback(PrescriptionSummaryRequester listener) {
        this.listener = listener;
    }

    public void onSuccess(PrescriptionSummaryRes recipeSummary,
                                 List<PrescriptionSummaryRes> resultList, String message) {
        // The steps before close on the event; the form closes itself.
        EventBus.getDefault().post(recipeSummary);
        // A result of "1" shows the passed message and any other value shows the failed one; the
        // event is posted and the screen closed in both cases.
        listener.this$0.showToast(listener.this$0.getString("1".equals(recipeSummary.getResult()) ? com.wellebex.R.string.rx_submit_passed : com.wellebex.R.string.rx_submit_failed));
        listener.this$0.finish();
    }

    @Override
    public void onFail(String code, String msg) {
        // The form stays open, so the drugs remain for another submission.
        listener.this$0.showToast(msg);
    }

    @Override
    public void onSuccess(Object data, List list, String message) {
        // The interface passes untyped values; they are cast and handed to the typed overload.
        onSuccess((PrescriptionSummaryRes) data, (List<PrescriptionSummaryRes>) list, message);
    }

}
