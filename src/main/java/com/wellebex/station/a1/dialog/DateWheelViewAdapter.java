/*
 * Wheel adapter listing every integer from minValue to maxValue inclusive as text in the picker
 * item layout.
 */
package com.wellebex.station.a1.dialog;

import android.content.Context;

import com.wellebex.R;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

/**
 * 日期滚轮的数字(最小值到最大值，含两端)
 */
public class DateWheelViewAdapter extends AbstractWheelTextAdapter {

	private int minValue;
	private int maxValue;

	public DateWheelViewAdapter(Context context, int minValue, int maxValue) {
		super(context, R.layout.threelink_picker_data_layout, 0);
		this.minValue = minValue;
		this.maxValue = maxValue;
		setItemTextResource(R.id.country_name);
	}

	@Override
	public int getItemsCount() {
		// Inclusive count: 1 to 12 gives 12 items, with index 0 showing "1".
		return maxValue - minValue + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		return String.valueOf(minValue + index);
	}
}
