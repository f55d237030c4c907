/*
 * Handles the open/settings button tap on UserAdviceIntroActivity by calling its access$100, which
 * opens the service's settings page once a record is known.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/*
 * 点击事件处理
 */
class UserAdviceIntroClickListener extends OnClickEffectiveListener {

	final UserAdviceIntroActivity activity;

	static {
		fixHelper.fixfunc(new int[]{2948, 1});
	}

	UserAdviceIntroClickListener(UserAdviceIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickEffective(View view) {
		UserAdviceIntroActivity.access$100(activity);
	}
}
