/*
 * Refreshes the online clinic tab the user moves to. Only onPageSelected acts. It posts the
 * refresh to the pager's message queue, so the refresh runs on a later pass of the main thread
 * rather than inside the selection callback.
 */
package com.wellebex.doctor.a1.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class OnlineClinicPageChangeListener implements ViewPager.OnPageChangeListener{
	
    static {
        fixHelper.fixfunc(new int[]{8727, 8728, 8729});
    }

    OnlineClinicPageChangeListener(DoctorOnlineClinicActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// After the page is in place, it loads its patients again.
		activity.getOnlineClinicViewPager().post(new OnlineClinicPageRunnable(activity.getFragmentAdapter()));
	}

	private final DoctorOnlineClinicActivity activity;
}
