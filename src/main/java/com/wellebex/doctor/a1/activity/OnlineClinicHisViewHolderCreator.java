/*
 * Supplies history rows as DoctorOnlineClinicViewHolder instances, one new holder per call, built
 * from the activity and a null second argument whatever the position.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.doctor.a1.viewholder.DoctorOnlineClinicViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;

class OnlineClinicHisViewHolderCreator implements ViewHolderCreator<DocOnlieUserRes> {
    static {
        fixHelper.fixfunc(new int[]{2105, 1});
    }

    OnlineClinicHisViewHolderCreator(DoctorOnlineClinicHisActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public ViewHolderBase<DocOnlieUserRes> createViewHolder(int position) {
		// History rows cannot be taken: no grab listener.
		return new DoctorOnlineClinicViewHolder(activity, null);
	}

	final DoctorOnlineClinicHisActivity activity;
}
