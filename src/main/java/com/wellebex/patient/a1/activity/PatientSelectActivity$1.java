/*
 * Creates a PatientSelectViewHolder for each row. The activity gives one instance to the paged
 * adapter and another to the search adapter. Every holder reports taps to the activity's shared
 * viewHolderListener, so ticking works the same in both lists.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatientSelectViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;

class PatientSelectActivity$1 implements ViewHolderCreator<PatStoredRes> {
    final PatientSelectActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{707, 1});
    }

    PatientSelectActivity$1(PatientSelectActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public ViewHolderBase<PatStoredRes> createViewHolder(int position) {
        return new PatientSelectViewHolder(this$0, this$0.viewHolderListener);
    }
}
