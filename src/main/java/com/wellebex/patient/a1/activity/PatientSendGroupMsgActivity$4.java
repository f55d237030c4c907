/*
 * Watches the message box. It cuts the input down to the length limit, and it enables the send
 * item only when there is text and at least one chosen group.
 */
package com.wellebex.patient.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class PatientSendGroupMsgActivity$4 implements TextWatcher {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11861, 11862, 11863});
    }

    PatientSendGroupMsgActivity$4(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // At most inputMaxLen characters (one message); sending needs text and a group.
        int max = PatientSendGroupMsgActivity.access$500(this$0);
        if (editable.length() > max) {
            // Deleting inside afterTextChanged calls this method again. The second pass finds the
            // length within the limit, so it stops there. With a limit of 10 and 12 characters
            // typed, the last 2 are removed.
            editable.delete(max, editable.length());
        }
        // Text made only of whitespace counts as empty.
        PatientSendGroupMsgActivity.access$400(this$0, editable.toString().trim().length() > 0
                && PatientSendGroupMsgActivity.access$600(this$0).getCount() > 0);
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {

    }
}
