package com.wellebex.user.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.identity.CityRes;

import java.util.List;

public class UserCityListAdapter extends BaseAdapter {
	
	/**
	 * 城市列表
	 */
	private List<CityRes> cityList;
	
	/**
	 * 已选中的城市position
	 */
	private int selectedPos = -1;

	// 注册本类 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{11989, 11990, 11991, 11992, 11993});
	}
	
	/**
	 * The list is held by reference, not copied. A null list is stored as given.
	 */
	public UserCityListAdapter(List<CityRes> list) {
		this.cityList = list;
	}
	
	/**
	 * Returns -1 until a position has been set.
	 */
	public int getSelectedPos() {
		return selectedPos;
	}

	/**
	 * No range check is made and the value is stored as given. The list then redraws at once to
	 * show the new selection.
	 */
	public void setSelectedPos(int selectedPos) {
		this.selectedPos = selectedPos;
		notifyDataSetChanged();
	}

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	public native String getSelectedCityName() ;

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	private class ViewHolder {

		private TextView cityNameView;

		private View view;

	}
	
}
