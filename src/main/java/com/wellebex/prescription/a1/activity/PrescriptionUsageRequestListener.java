/*
 * Receives the answer to the usage configuration request and moves PrescriptionUsageActivity to
 * its loaded, empty or failed state. On success it ends the progress, parses the JSON text into
 * the usage, frequency and remark lists, stores them, shows the content and runs initViewData. A
 * parse exception is routed to onFail with code "-1", and an empty frequency list shows the empty
 * view without running initViewData.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseRemarkRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseFrequencyRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUsageRes;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PrescriptionUsageRequestListener implements IHttpRequestListener {

    final PrescriptionUsageActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6030, 6031, 6032});
    }

    PrescriptionUsageRequestListener(PrescriptionUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, List list, String message) {
        // The data arrives as JSON text; the typed overload does the work.
        onSuccess((String) data, (List<String>) list, message);
    }

    public void onSuccess(String data, List<String> list, String message) {
        PrescriptionUsageActivity.access$000(activity);
        try {
            BaseJSONObject config = new BaseJSONObject(data);
            PrescriptionUsageActivity.access$102(activity, PrescriptionDrugUsageRes.parseToList(config));
            PrescriptionUsageActivity.access$302(activity, PrescriptionDrugUseFrequencyRes.parseToList(config));
            PrescriptionUsageActivity.access$202(activity, PrescriptionDrugUseRemarkRes.parseToList(config));
        } catch (Exception e) {
            onFail("-1", e.getMessage());
            return;
        }
        // Only the frequency list is checked; empty usage or remark lists still go on to
        // initViewData.
        if (PrescriptionUsageActivity.access$300(activity).isEmpty()) {
            PrescriptionUsageActivity.access$600(activity, PrescriptionUsageActivity.access$500());
            return;
        }
        PrescriptionUsageActivity.access$800(activity, PrescriptionUsageActivity.SUCCESS_VIEW);
        PrescriptionUsageActivity.access$400(activity);
    }

    @Override
    public void onFail(String returnCode, String errorMsg) {
        PrescriptionUsageActivity.access$900(activity);
        // The fail view gets a retry click that requests the configuration again.
        PrescriptionUsageActivity.access$1100(activity, PrescriptionUsageActivity.access$1000()).setOnClickListener(new PrescriptionUsageClickListener(this));
    }
}
