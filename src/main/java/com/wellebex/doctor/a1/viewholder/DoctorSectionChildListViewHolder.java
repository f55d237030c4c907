/*
 * Builds and fills one child row in a department selection list. createView inflates the shared
 * selection row layout, caches its name view and hides the gap view. showData then writes the
 * SectionRes name, and the Object overload casts and forwards.
 */
package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.identity.SectionRes;

/**
 * 科室子项
 * 
 */
public class DoctorSectionChildListViewHolder extends ViewHolderBase
{
	private Context	mContext;
	private TextView	officeNameTextView;

	static
	{
		fixHelper.fixfunc(new int[]{11230, 11231, 11232});
	}

	public DoctorSectionChildListViewHolder(Context context)
	{
		super();
		mContext = context;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.section_key_select_list_item, null);
		officeNameTextView = (TextView) view.findViewById(R.id.office_tv);
		// The gap view is hidden once at creation, and binding never changes it, so it stays
		// hidden for every child row.
		view.findViewById(R.id.gap_v).setVisibility(View.GONE);
		return view;
	}

	public void showData(int position, SectionRes itemData, View convertView) {
		// The name is set as is, with no null or empty handling.
		officeNameTextView.setText(itemData.getName());
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (SectionRes) itemData, convertView);
	}
}
