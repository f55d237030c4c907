/*
 * Holds the buttons of the remove-group prompt built in showDelConfirmDialog. It keeps the group
 * that the long press was on.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatientSendGroupMsgActivity$5 extends MaterialDialog.ButtonCallback {
    final PatientSendGroupMsgActivity this$0;
    final TagVoRes val$tagVoRes;

    static {
        fixHelper.fixfunc(new int[]{11695, 11696});
    }

    PatientSendGroupMsgActivity$5(final PatientSendGroupMsgActivity patientSendGroupMsgActivity, final TagVoRes tagVoRes) {
        super();
        this.this$0 = patientSendGroupMsgActivity;
        this.val$tagVoRes = tagVoRes;
    }

    @Override
    public void onNegative(final MaterialDialog materialDialog) {
        // Cancel only closes the prompt, so the group stays chosen.
        materialDialog.dismiss();
    }

    @Override
    public void onPositive(final MaterialDialog materialDialog) {
        // OK drops this group through tagGroupDeleteTask, which also refreshes the header text and
        // the send item.
        PatientSendGroupMsgActivity.access$700(this$0, val$tagVoRes);
    }
}
