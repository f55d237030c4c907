/*
 * Abstract PagerAdapter subclass that adds no behaviour; subclasses supply all page logic.
 */
package com.wellebex.ui.loopviewpager;

import android.support.v4.view.PagerAdapter;

/**
 * 轮播图页面适配器的基类，子类提供页面的创建、销毁与数量
 */
public abstract class SimplePagerAdapter extends PagerAdapter {

	public SimplePagerAdapter() {
		super();
	}
}
