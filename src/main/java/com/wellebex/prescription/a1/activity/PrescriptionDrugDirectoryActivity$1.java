/*
 * Handles the drug directory response, showing an empty, success or failure view and attaching a
 * new adapter and child-click handler when data arrives.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.prescription.a1.adapter.PrescriptionDrugDirectoryAdapter;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugDirectoryRes;

import java.util.List;

class PrescriptionDrugDirectoryActivity$1 implements IHttpRequestListener {
    final PrescriptionDrugDirectoryActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1102, 1103, 1104});
    }

    PrescriptionDrugDirectoryActivity$1(PrescriptionDrugDirectoryActivity this$0) {
        this.this$0 = this$0;
    }

    public void onSuccess(PrescriptionDrugDirectoryRes bo, List<PrescriptionDrugDirectoryRes> list, String message) {
        // Progress ends first on both outcomes; onFail does the same through access$800.
        PrescriptionDrugDirectoryActivity.access$000(this$0);
        // A null or empty list shows the empty view and leaves any previous adapter in place.
        if (list == null || list.isEmpty()) {
            PrescriptionDrugDirectoryActivity.access$700(this$0, PrescriptionDrugDirectoryActivity.access$600());
            return;
        }
        PrescriptionDrugDirectoryActivity.access$200(this$0, PrescriptionDrugDirectoryActivity.access$100());
        // A new adapter is built for each successful response and stored on the activity, because
        // the child-click handler reads mAdapter to find the tapped category.
        PrescriptionDrugDirectoryActivity.access$302(this$0, new PrescriptionDrugDirectoryAdapter(list));
        PrescriptionDrugDirectoryActivity.access$400(this$0).setAdapter(PrescriptionDrugDirectoryActivity.access$300(this$0));
        // The click handler is set after the adapter so its getChild lookups use this data.
        PrescriptionDrugDirectoryActivity.access$400(this$0).setOnChildClickListener(PrescriptionDrugDirectoryActivity.access$500(this$0));
    }

    @Override
    public void onSuccess(Object bo, List list, String message) {
        // Forwards the untyped listener callback to the typed overload by casting.
        onSuccess((PrescriptionDrugDirectoryRes) bo, (List<PrescriptionDrugDirectoryRes>) list, message);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        PrescriptionDrugDirectoryActivity.access$800(this$0);
        // setViewByStatus returns the failure view, and a retry click listener is attached to it
        // so the user can request the directory again.
        PrescriptionDrugDirectoryActivity.access$1000(this$0, PrescriptionDrugDirectoryActivity.access$900()).setOnClickListener(new PrescriptionDrugDirectoryActivity$1$1(this));
    }
}
