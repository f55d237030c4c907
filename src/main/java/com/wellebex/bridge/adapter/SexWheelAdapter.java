/*
 * Feeds a wheel picker one column of strings taken unchanged from a caller's list, with rows laid
 * out in threelink_picker_data_layout by the base AbstractWheelTextAdapter.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.R;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 性别滚轮数据适配器
 */
public class SexWheelAdapter extends AbstractWheelTextAdapter {
	
	/**
	 * Held by reference and read on every count and text call, so it must be non-null, and changes
	 * to the caller's list reach the wheel.
	 */
	private List<String> dataList;
	
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param dataList  list data
	 */
	public SexWheelAdapter(Context context, List<String> dataList) {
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
