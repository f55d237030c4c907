/*
 * Adapts a flat list of city and hospital entries for a list view, and each row shows either the
 * city header or the hospital part. Rows reuse their views through a tag-held ViewHolder. The
 * hospital divider is hidden before the next city or at the end of the list. Data is swapped in
 * with setDataListWithNotify.
 */
package com.wellebex.referral.a1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.referral.a1.entity.ReferralAdBooksHosLocalRes;

import java.util.List;

public class ReferralAdBooksHosListAdapter extends BaseAdapter {
	/**
	 * Null until setDataListWithNotify is called, in which case getCount reports 0 rows.
	 */
	private List<ReferralAdBooksHosLocalRes> dataList ;

	static {
		fixHelper.fixfunc(new int[]{1146, 1147, 1148, 1149, 1150});
	}

	private class ViewHolder{
		private LinearLayout itemCityLayout;
		private LinearLayout	itemHosLayout;
		private TextView itemTvCityName;
		private TextView	itemTvHosName;
		private View	itemCityLine;
		private View itemHosLine;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}
	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row inflates and looks up its children; a recycled row takes its ViewHolder
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_ad_books_hos_item, parent, false);
			holder = new ViewHolder();
			holder.itemCityLayout = (LinearLayout) convertView.findViewById(R.id.itemCityLayout);
			holder.itemHosLayout = (LinearLayout) convertView.findViewById(R.id.itemHosLayout);
			holder.itemTvCityName = (TextView) convertView.findViewById(R.id.itemTvCityName);
			holder.itemTvHosName = (TextView) convertView.findViewById(R.id.itemTvHosName);
			holder.itemCityLine = convertView.findViewById(R.id.itemCityLine);
			holder.itemHosLine = convertView.findViewById(R.id.itemHosLine);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ReferralAdBooksHosLocalRes item = dataList.get(position);
		// A city row shows only its title, a hospital row only the hospital; the line under a
		// hospital is left out before the next city.
		holder.itemCityLayout.setVisibility(item.isCity() ? View.VISIBLE : View.GONE);
		holder.itemHosLayout.setVisibility(item.isCity() ? View.GONE : View.VISIBLE);
		holder.itemTvCityName.setText(item.getCityName());
		holder.itemTvHosName.setText(item.getHosName());
		// Example: [city A, hos 1, hos 2, city B, hos 3] keeps the divider under hos 1 but hides
		// it under hos 2 (city next) and hos 3 (no next row).
		boolean last = position + 1 >= dataList.size() || dataList.get(position + 1).isCity();
		holder.itemHosLine.setVisibility(last ? View.GONE : View.VISIBLE);
		return convertView;
	}

	public void setDataListWithNotify(List<ReferralAdBooksHosLocalRes> dataList) {
		// The caller's list is held by reference, so later changes to it show up on the next
		// notify.
		this.dataList = dataList;
		notifyDataSetChanged();
	}
}
