/*
 * Feeds a wheel picker one column of SysParamEntity values. The base AbstractWheelTextAdapter
 * builds each row from threelink_picker_data_layout, and this class supplies the count, each row's
 * text from getEnumText, and the entity behind a chosen index.
 */
package com.wellebex.bridge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.R;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.ui.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 通用单列适配器
 */
public class CommonSingleWheelAdapter extends AbstractWheelTextAdapter {
	
	/**
	 * Kept by reference, not copied, so edits to the caller's list change the wheel; it must not
	 * be null, since getItemsCount reads its size directly.
	 */
	private List<SysParamEntity> dataList;
	
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param dataList  list data
	 */
	public CommonSingleWheelAdapter(Context context, List<SysParamEntity> dataList) {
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

		return dataList.get(index).getEnumText();
	}
	
	
	/**
	 * Turns a selected wheel index back into its full entity; the index must lie in 0..size-1.
	 */
	public SysParamEntity getItemEntity(int index) {

		return dataList.get(index);
	}

}
