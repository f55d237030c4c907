/*
 * Pages a fixed list of prebuilt views in a ViewPager. A view is added to the container when its
 * page is created and removed when the page is destroyed, and the view itself serves as the page
 * key.
 */
package com.wellebex.user.a1.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

import java.util.List;

public class UserNaviPagerAdapter extends PagerAdapter {
	
	private List<View> viewList;

	// 向热修复运行时登记本类的方法编号
	static {
		fixHelper.fixfunc(new int[]{3502, 3503, 3504, 3505, 3506});
	}
	
	public UserNaviPagerAdapter(List<View> viewList) {
		this.viewList = viewList;
	}

	@Override
	public int getCount() {
		return viewList == null ? 0 : viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// addView throws if the view already has a parent, so a page must be removed before it is
		// instantiated again.
		View page = viewList.get(position);
		((ViewGroup) container).addView(page);
		return page;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so it
		// destroys and re-adds all pages from viewList.
		return POSITION_NONE;
	}

}
