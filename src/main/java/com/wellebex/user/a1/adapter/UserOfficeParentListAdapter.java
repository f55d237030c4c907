/*
 * Lists parent office sections from SectionRes items and marks the chosen row with a visible
 * marker and the row's selected state. The selection is kept as an index plus a copy of that row's
 * name, taken when the index is set. getSelectedOffId instead reads the id from the current list
 * on each call.
 */
package com.wellebex.user.a1.adapter;

import com.wellebex.R;
import android.view.LayoutInflater;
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
	 * -1 means none; writing this public field directly skips the name copy made by
	 * setSelectedPositionNoNotify.
	 */
	public int selectedPos = -1;
	private String selectedText = "";

	// 向热修复运行时登记本类的方法编号
	static {
		fixHelper.fixfunc(new int[]{3935, 3936, 3937, 3938, 3939, 3940, 3941});
	}

	public UserOfficeParentListAdapter(Context context, List<SectionRes> list) {
		super(context, 0, list == null ? new ArrayList<SectionRes>() : list);
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	public void setSelectedPositionNoNotify(int positionNoNotify) {
		selectedPos = positionNoNotify;
		// An index out of range is kept but clears the name: with 5 rows, setting 7 leaves
		// selectedPos at 7, selectedText empty and getSelectedOffId returning null. The copied
		// name does not follow later list changes.
		selectedText = positionNoNotify >= 0 && positionNoNotify < getCount() ? getItemText(positionNoNotify) : "";
	}

	public void setSelectedPosition(int position) {
		setSelectedPositionNoNotify(position);
		// Same as setSelectedPositionNoNotify, then redraws the rows so the marker moves.
		notifyDataSetChanged();
	}

	public String getSelectedOffName() {
		return selectedText;
	}

	public Long getSelectedOffId() {
		// Returns null when nothing is selected or the index is past the end of the list.
		return selectedPos >= 0 && selectedPos < getCount() ? getItem(selectedPos).getConSectId() : null;
	}

	public String getItemText(int position) {
		return getItem(position).getName();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.a1_user_item_office_parent, parent, false);
			holder = new ViewHolder();
			holder.officeName = (TextView) convertView.findViewById(R.id.user_office_list_parent_name);
			holder.view = convertView.findViewById(R.id.user_office_list_parent_mark);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		boolean selected = position == selectedPos;
		holder.officeName.setText(getItemText(position));
		holder.view.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		convertView.setSelected(selected);
		return convertView;
	}

	/**
	 * 控件容器类
	 */
	private class ViewHolder {
		private TextView officeName;
		private View view;
	}

}
