package com.wellebex.referral.a1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.referral.a1.entity.ReferralAdBooksHosLocalRes;

import java.util.List;

/**
 * There is no constructor, so dataList stays null until setDataListWithNotify is first called.
 */
public class ReferralAdBooksHosListAdapter extends BaseAdapter {
	private List<ReferralAdBooksHosLocalRes> dataList ;

	static {
		fixHelper.fixfunc(new int[]{1146, 1147, 1148, 1149, 1150});
	}

	/**
	 * Non-static inner class, so every holder also keeps a reference to its adapter.
	 */
	private class ViewHolder{
		private LinearLayout itemCityLayout;
		private LinearLayout	itemHosLayout;
		private TextView itemTvCityName;
		private TextView	itemTvHosName;
		private View	itemCityLine;
		private View itemHosLine;
	}

	@Override
	public native int getCount();
	@Override
	public native Object getItem(int position);
	@Override
	public native long getItemId(int position);
	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	public native void setDataListWithNotify(List<ReferralAdBooksHosLocalRes> dataList);
}
