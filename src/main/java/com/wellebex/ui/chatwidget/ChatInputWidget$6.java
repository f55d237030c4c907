package com.wellebex.ui.chatwidget;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class ChatInputWidget$6 implements ViewPager.OnPageChangeListener {
	final ChatInputWidget this$0;

	static {
		fixHelper.fixfunc(new int[]{4553, 4554, 4555});
	}

	ChatInputWidget$6(ChatInputWidget chatInputWidget) {
		this.this$0 = chatInputWidget;
	}

	/**
	 * All three page-change callbacks are required by the interface. onPageSelected gets the newly
	 * selected page index, counted from 0.
	 */
	@Override
	public native void onPageScrollStateChanged(int state);

	@Override
	public native void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	@Override
	public native void onPageSelected(int position);
}
