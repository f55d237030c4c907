/*
 * Contract a wheel uses to count its items, build or refill a row view for an index, and subscribe
 * to data-change notices.
 */
package com.wellebex.ui.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据适配器
 */
public interface WheelViewAdapter {
	int getItemsCount();

	/**
	 * The wheel here passes null for convertView, and a null result makes it skip that row.
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 第 index 项显示的文字
	 */
	CharSequence getItemText(int index);

	View getEmptyItem(View convertView, ViewGroup parent);

	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);
}
