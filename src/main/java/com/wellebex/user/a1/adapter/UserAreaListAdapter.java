/*
 * Lists area names from CityRes items for a picker. The chosen area is marked by the name view's
 * selected state rather than a marker, and the divider view in each row is always hidden. Rows
 * reuse convertView with a tag holder, so view lookups happen once per inflated row.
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

public class UserAreaListAdapter extends BaseAdapter {
	
	/**
	 * 地区列表
	 */
	private List<CityRes> areaList;
	
	/**
	 * 已选中的地区position
	 */
	private int selectedPos = -1;

	// 向热修复运行时登记本类的方法编号
	static {
		fixHelper.fixfunc(new int[]{5505, 5506, 5507, 5508});
	}
	
	public UserAreaListAdapter(List<CityRes> list) {
		this.areaList = list;
	}
	
	public int getSelectedPos() {
		return selectedPos;
	}

	/**
	 * Only stores the index; since nothing here calls notifyDataSetChanged, rows show the change
	 * the next time getView runs.
	 */
	public void setSelectedPos(int selectedPos) {
		this.selectedPos = selectedPos;
	}

	@Override
	public int getCount() {
		return areaList == null ? 0 : areaList.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this method and getView assume a non-null list and a position inside
		// it.
		return areaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellebex_user_city_list_item, parent, false);
			holder = new ViewHolder();
			holder.areaNameView = (TextView) convertView.findViewById(R.id.user_city_area_list_item_left);
			convertView.findViewById(R.id.user_city_area_list_item_left_divide).setVisibility(View.INVISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.areaNameView.setText(areaList.get(position).getName());
		// The selected state drives any state-based styling in the row layout; the default -1
		// matches no row.
		holder.areaNameView.setSelected(position == selectedPos);
		return convertView;
	}

	private class ViewHolder {

		private TextView areaNameView;

	}
	
}
