/*
 * Retries the invite-record request when the fail view is tapped. It reaches the activity through
 * the callback that installed this listener; the retry shows progress again and sends a new
 * request with a new callback.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class InviteRecordClickListener extends OnClickEffectiveListener {
    static {
        fixHelper.fixfunc(new int[]{8437, 1});
    }

    InviteRecordClickListener(DoctorInviteRecordCallback callback) {
        this.callback = callback;
    }
    
	@Override
	public void onClickEffective(View v) {
		callback.activity.reloadInviteRecord();
	}

	private final DoctorInviteRecordCallback callback;
}
