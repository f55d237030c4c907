/*
 * Click handler for the fail view after a failed status load; it repeats the load through
 * access$000 on the fragment of its UserGreatPatSetFragment$3.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

 class UserGreatPatSetFragment$3$1 extends OnClickEffectiveListener
{
	final  UserGreatPatSetFragment$3 listener;

	static {
		fixHelper.fixfunc(new int[]{4058, 1});
	}

	UserGreatPatSetFragment$3$1(UserGreatPatSetFragment$3 listener) {
		this.listener = listener;
	}

	@Override
	public void onClickEffective(View view) {
		UserGreatPatSetFragment.access$000(listener.fragment);
	}
}
