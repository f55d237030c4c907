/*
 * Text adapter for a wheel picker. It holds a list of strings, builds its items from the picker
 * data layout and writes the text into the country_name view, with the item, count and text
 * lookups declared as native methods.
 */
package com.wellebex.station.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class WheelAdapter extends AbstractWheelTextAdapter {

	private List<String> dataList;

	static {
		fixHelper.fixfunc(new int[]{3792, 3793, 3794});
	}

	public WheelAdapter(Context context, List<String> dataList) {
		 super(context, R.layout.threelink_picker_data_layout, 0);
		 
		 this.dataList = dataList;
		 setItemTextResource(R.id.country_name);
	}
	
	@Override
	public native View getItem(int index, View cachedView, ViewGroup parent);

	@Override
	public native int getItemsCount();

	@Override
	public native CharSequence getItemText(int index);

}
