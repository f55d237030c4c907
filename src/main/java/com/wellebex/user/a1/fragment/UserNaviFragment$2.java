/*
 * Click listener for one navigation grid page: it turns the tapped cell's position within its page
 * into an index in the fragment's full navigation list and opens that entry.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;

import java.util.List;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class UserNaviFragment$2 extends OnItemClickEffectiveListener {
	final UserNaviFragment this$0;
	final int val$curPage;

	static {
		fixHelper.fixfunc(new int[]{7956, 1});
	}

	UserNaviFragment$2(UserNaviFragment fragment, int curPage) {
		this.this$0 = fragment;
		this.val$curPage = curPage;
	}

	@Override
	public void onItemClickEffective(AdapterView<?> parent,
			View view, int position, long id) {
		// The grid's position is within its page; pages hold MAX_ITEM_PER_PAGE (2 x 4) each.
		List naviConfigList = UserNaviFragment.access$200(this$0);
		// For example, the fourth cell (position 3) on page 1 gives 1 * 8 + 3 = 11.
		int index = val$curPage * 8 + position;
		// An index past the end of the list, or a missing list, makes the tap do nothing.
		if (naviConfigList != null && index < naviConfigList.size()) {
			UserNaviFragment.access$300(this$0, (NaviConfigRes) naviConfigList.get(index));
		}
	}
	
}
