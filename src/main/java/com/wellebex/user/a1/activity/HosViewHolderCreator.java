/*
 * Supplies the hospital list adapter with row holders. Each call, for any viewType, builds a new
 * UserHosListViewHolder bound to the UserSelHosActivity given at construction.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.user.a1.viewholder.UserHosListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.identity.HosRes;

/**
 *
 * HosViewHolderCreator
 * 医院列表VH
 * 
 */
class HosViewHolderCreator implements ViewHolderCreator<HosRes> {
	final UserSelHosActivity activity;

	static {
		fixHelper.fixfunc(new int[]{9160, 1});
	}

	HosViewHolderCreator(UserSelHosActivity activity){
		this.activity = activity;
	}

	
	@Override
	public ViewHolderBase<HosRes> createViewHolder(int viewType) {
		return new UserHosListViewHolder(activity);
	}
	
}
