/*
 * Builds one DoctorSelectViewHolder per list row for the paged doctor adapter. Each holder gets
 * the owning activity, the default doctor-photo display options from access$000 and the activity's
 * viewHolderListener, so a tap on any row reaches the same selection handler.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.doctor.a1.viewholder.DoctorSelectViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;

class DoctorSelectListActivity$1 implements ViewHolderCreator<DocVoRes> {
    static {
        fixHelper.fixfunc(new int[]{7748, 1});
    }

    @Override
    public ViewHolderBase<DocVoRes> createViewHolder(int position) {
        return new DoctorSelectViewHolder(activity, DoctorSelectListActivity.access$000(activity), activity.viewHolderListener);
    }

    DoctorSelectListActivity$1(DoctorSelectListActivity activity) {
        this.activity = activity;
    }

    final DoctorSelectListActivity activity;
}
