package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class UserNaviFragment$2 extends OnItemClickEffectiveListener {
	final UserNaviFragment this$0;
	/**
	 * Page number fixed when the listener is built. Later page changes do not update it.
	 */
	final int val$curPage;

	static {
		fixHelper.fixfunc(new int[]{7956, 1});
	}

	UserNaviFragment$2(UserNaviFragment fragment, int curPage) {
		this.this$0 = fragment;
		this.val$curPage = curPage;
	}

	@Override
	public native void onItemClickEffective(AdapterView<?> parent,
			View view, int position, long id);
	
}
