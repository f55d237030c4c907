/*
 * Lists city names from CityRes items and shows the chosen city by making that row's marker view
 * visible. The selection is a single index, -1 for none. Setting it redraws the list at once, and
 * getSelectedCityName turns it back into a name.
 */
package com.wellebex.user.a1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import com.wellebex.R;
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

	// 向热修复运行时登记本类的方法编号
	static {
		fixHelper.fixfunc(new int[]{11989, 11990, 11991, 11992, 11993});
	}
	
	public UserCityListAdapter(List<CityRes> list) {
		this.cityList = list;
	}
	
	public int getSelectedPos() {
		return selectedPos;
	}

	/**
	 * Notifies right away, so the marker moves as soon as the index changes.
	 */
	public void setSelectedPos(int selectedPos) {
		this.selectedPos = selectedPos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cityList == null ? 0 : cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public String getSelectedCityName() {
		// Returns null when nothing is chosen; a non-negative index must be below the list size,
		// or the list lookup throws.
		return selectedPos < 0 ? null : cityList.get(selectedPos).getName();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_user_city_list_item, parent, false);
			holder = new ViewHolder();
			holder.cityNameView = (TextView) convertView.findViewById(R.id.user_city_area_list_item_left);
			holder.view = convertView.findViewById(R.id.user_city_area_list_item_left_divide);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.cityNameView.setText(cityList.get(position).getName());
		// INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not they
		// are chosen; with selectedPos 2, only the third row shows it.
		holder.view.setVisibility(position == selectedPos ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	private class ViewHolder {

		private TextView cityNameView;

		private View view;

	}
	
}
