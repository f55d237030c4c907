package com.wellebex.user.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.identity.SectionRes;

import java.util.ArrayList;
import java.util.List;

public class UserOfficeParentListAdapter extends ArrayAdapter<SectionRes> {

	/**
	 * Starts at -1 before any selection. Because it is public, it can be written directly, without
	 * going through setSelectedPosition.
	 */
	public int selectedPos = -1;
	private String selectedText = "";

	// 注册本类 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{3935, 3936, 3937, 3938, 3939, 3940, 3941});
	}

	public UserOfficeParentListAdapter(Context context, List<SectionRes> list) {
		// A null list is replaced with an empty one, so the base adapter always has a list to work
		// on.
		super(context, 0, list == null ? new ArrayList<SectionRes>() : list);
	}

	public native int getSelectedPosition();

	public native void setSelectedPositionNoNotify(int positionNoNotify);

	public native void setSelectedPosition(int position);

	public native String getSelectedOffName();

	public native Long getSelectedOffId();

	public native String getItemText(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	/**
	 * 控件容器类
	 */
	private class ViewHolder {
		private TextView officeName;
		private View view;
	}

}
