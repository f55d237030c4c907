/*
 * Carries the adapter into a posted task that calls refreshCurrentPage. That call reloads only the
 * fragment at the pager's current item, and only when that fragment exists and is added.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;

class OnlineClinicPageRunnable implements Runnable{
    static {
        fixHelper.fixfunc(new int[]{12178, 1});
    }

    OnlineClinicPageRunnable(DoctorOnlineClinicActivity.OnlineClinicFragmentAdapter adapter) {
        this.adapter = adapter;
    }
    
	@Override
	public void run() {
		adapter.refreshCurrentPage();
	}
	final DoctorOnlineClinicActivity.OnlineClinicFragmentAdapter adapter;
}
