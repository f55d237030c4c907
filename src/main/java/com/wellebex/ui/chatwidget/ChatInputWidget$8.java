/*
 * Pager adapter over a fixed list of prebuilt page views: page i is the view at index i, added to
 * the pager when instantiated and removed when destroyed.
 */
package com.wellebex.ui.chatwidget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ali.fixHelper;

import java.util.List;

class ChatInputWidget$8 extends PagerAdapter {
	final ChatInputWidget this$0;
	final List val$functionViewList;

	static {
		fixHelper.fixfunc(new int[]{4534, 4535, 4536, 4537, 4538});
	}

	ChatInputWidget$8(ChatInputWidget chatInputWidget,
			List functionViewList) {
		this.this$0 = chatInputWidget;
		this.val$functionViewList = functionViewList;
	}

	@Override
	public void destroyItem(View container, int position,
			Object object) {
		((ViewPager) container).removeView((View) val$functionViewList.get(position));
	}

	@Override
	public int getCount() {
		return val$functionViewList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
		// instead of keeping existing ones.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = (View) val$functionViewList.get(position);
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity check matches
		// it.
		return view == object;
	}
}
