/*
 * Routes a tap on a selectable sub-department row to the selecting holder's callback, passing the
 * entity that was bound when this listener was made.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.View;

import com.wellebex.referral.a1.entity.ReferralSectionEntity;
import com.wellebex.referral.a1.listener.IConsultSectionListener;

/**
 * Description: 子科室选择
 * 
 */
class ConsultSectionChildSelectClickListener implements View.OnClickListener {
	final ConsultSectionChildSelectViewHolder holder;
	final ReferralSectionEntity sectionRes;

	ConsultSectionChildSelectClickListener(ConsultSectionChildSelectViewHolder consultSectionChildSelectViewHolder, ReferralSectionEntity referralSectionEntity) {
		holder = consultSectionChildSelectViewHolder;
		sectionRes = referralSectionEntity;
	}

	@Override
	public void onClick(View v) {
		IConsultSectionListener listener = ConsultSectionChildSelectViewHolder.getListener(holder);
		// The holder can be built with a null callback; in that case the tap is ignored rather
		// than failing.
		if (null != listener) {
			listener.onConsultSectionSelect(sectionRes);
		}
	}

}
