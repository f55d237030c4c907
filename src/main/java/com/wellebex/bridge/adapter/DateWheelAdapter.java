/*
 * Feeds a wheel picker one column of plain strings, laid out in threelink_picker_data_layout by
 * the base AbstractWheelTextAdapter, with each row's text taken unchanged from the list.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.R;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class DateWheelAdapter extends AbstractWheelTextAdapter {
	
	/**
	 * Held by reference and read on every call, so it must be non-null, and later changes to the
	 * caller's list show up on the wheel.
	 */
	private List<String> dataList;
	
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param dataList  list data
	 */
	public DateWheelAdapter(Context context, List<String> dataList) {
		super(context, R.layout.threelink_picker_data_layout, 0);
		this.dataList=dataList;
		setItemTextResource(R.id.country_name);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		return super.getItem(index, convertView, parent);
	}

	@Override
	public int getItemsCount() {
		return dataList.size();
	}

	@Override
	public CharSequence getItemText(int index) {

		return dataList.get(index);
	}

}
