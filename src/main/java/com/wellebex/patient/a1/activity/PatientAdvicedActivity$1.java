/*
 * Row factory for the consulted-patients list. Each call returns a new PatientAdvicedViewHolder
 * given the activity and its patientAddListener, so rows can reach patientAdd. The listener field
 * is set at construction, before initListAdapter creates this factory.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatientAdvicedViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.patient.PatConsultListRes;

class PatientAdvicedActivity$1  implements ViewHolderCreator<PatConsultListRes> {

    final PatientAdvicedActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7558, 1});
    }

    PatientAdvicedActivity$1(PatientAdvicedActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public ViewHolderBase<PatConsultListRes> createViewHolder(int position) {
        return new PatientAdvicedViewHolder(this$0, this$0.patientAddListener);
    }
}
