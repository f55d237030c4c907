/*
 * Handles the reply to the group-message request. A failure shows the server's message and leaves
 * the screen open with its text. A success confirms and closes the screen.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatientSendGroupMsgActivity$7 implements IHttpRequestListener {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11654, 11655, 11656});
    }

    PatientSendGroupMsgActivity$7(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public void onFail(final String code, final String msg) {
        this$0.showToast(msg);
    }

    public void onSuccess(final Boolean data, final List<Boolean> list, final String message) {
        this$0.showToast(com.wellebex.R.string.pat_group_msg_sent);
        // This screen does not override finish, so it closes here with no leave prompt, even
        // though text is still typed.
        this$0.finish();
    }

    @Override
    public void onSuccess(final Object data, final List list, final String message) {
        // The untyped callback casts its arguments and forwards them to the typed overload; the
        // returned value itself is not read there.
        onSuccess((Boolean) data, (List<Boolean>) list, message);
    }
}
