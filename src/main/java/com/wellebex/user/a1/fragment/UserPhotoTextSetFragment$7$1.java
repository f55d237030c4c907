/*
 * Retry listener for the failure view of the status request: a tap calls getDocStatusHttp again,
 * which restarts the progress and resends the request.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class UserPhotoTextSetFragment$7$1 extends OnClickEffectiveListener {
	final UserPhotoTextSetFragment$7 this$1;

	static {
		fixHelper.fixfunc(new int[]{12270, 1});
	}

	UserPhotoTextSetFragment$7$1(UserPhotoTextSetFragment$7 listener) {
		this.this$1 = listener;
	}

	@Override
	public void onClickEffective(View view) {
		UserPhotoTextSetFragment.access$1100(this$1.this$0);
	}
	
}
