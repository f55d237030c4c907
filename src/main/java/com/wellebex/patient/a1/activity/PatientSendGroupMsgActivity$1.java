/*
 * Supplies the row views for the chosen-groups list. The adapter built in initListAdapter asks
 * this creator for a holder, and each call returns a new PatientSendGroupMsgViewHolder.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatientSendGroupMsgViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

class PatientSendGroupMsgActivity$1 implements ViewHolderCreator<TagVoRes> {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11931, 1});
    }

    PatientSendGroupMsgActivity$1(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public ViewHolderBase<TagVoRes> createViewHolder(final int position) {
        // The position is not read, so every row gets the same kind of holder.
        return new PatientSendGroupMsgViewHolder();
    }
}
