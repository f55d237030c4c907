/*
 * Keeps the page indicator dots in step with the function ViewPager: on each page selection every
 * dot gets the normal drawable except the one at the selected index.
 */
package com.wellebex.ui.chatwidget;

import android.support.v4.view.ViewPager;

import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;

import java.util.List;

class ChatInputWidget$6 implements ViewPager.OnPageChangeListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4553, 4554, 4555});
	}

	ChatInputWidget$6(ChatInputWidget chatInputWidget) {
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// With a single page setFunctionViewpager adds no dots, so this list is empty and the loop
		// does nothing.
		List points = ChatInputWidget.access$1300(this$0);
		for (int i = 0; i < points.size(); i++) {
			((ImageView) points.get(i)).setImageResource(i == position ? R.drawable.wellebex_chat_point_selected
					: R.drawable.wellebex_chat_point_normal);
		}
	}
}
