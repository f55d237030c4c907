/*
 * Text adapter over a fixed list: the count is the list size, and each row shows the element
 * itself if it is a CharSequence, otherwise String.valueOf of it.
 */
package com.wellebex.ui.wheel.adapters;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * 以数组或列表为数据的滚轮适配器，每项显示元素的文字（toString）
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private List<T> items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this(context, Arrays.asList(items));
	}

	public ArrayWheelAdapter(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	public CharSequence getItemText(int index) {
		// Out-of-range indexes give null; a null element is shown as the text "null".
		if (index >= 0 && index < items.size()) {
			T item = items.get(index);
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return String.valueOf(item);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
