package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

 /**
  * Click listener bound to the owning fragment. Its click body's id is registered in the
  * static block.
  */
 class UserGreatPatSetFragment$1 extends OnClickEffectiveListener
{
	final  UserGreatPatSetFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{8884, 1});
	}

	UserGreatPatSetFragment$1(UserGreatPatSetFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClickEffective(View view) {
		UserGreatPatSetFragment.access$000(fragment);
	}
}
