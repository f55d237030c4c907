/*
 * Builds the picker's rows. Each call returns a new PatientTagGroupViewHolder that holds the
 * activity and its tagGroupListener, so taps on a row reach the activity's tick logic. The
 * position is not read.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatientTagGroupViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

class PatientTagGroupActivity$1 implements ViewHolderCreator<TagVoRes> {
    final PatientTagGroupActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11069, 1});
    }

    PatientTagGroupActivity$1(final PatientTagGroupActivity patientTagGroupActivity) {
        this.this$0 = patientTagGroupActivity;
    }

    @Override
    public ViewHolderBase<TagVoRes> createViewHolder(final int position) {
        return new PatientTagGroupViewHolder(this$0, this$0.tagGroupListener);
    }
}
