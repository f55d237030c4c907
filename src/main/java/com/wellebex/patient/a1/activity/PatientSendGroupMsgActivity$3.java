/*
 * Opens the group picker when the chosen-groups text in the header is tapped, so that more groups
 * can be chosen or some unticked.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientSendGroupMsgActivity$3 extends OnClickEffectiveListener {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11870, 1});
    }

    PatientSendGroupMsgActivity$3(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        super();
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public void onClickEffective(final View view) {
        PatientSendGroupMsgActivity.access$200(this$0);
    }
}
