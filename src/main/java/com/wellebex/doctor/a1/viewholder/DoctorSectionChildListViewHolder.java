package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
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

	/**
	 * Runs once at class initialisation, before any holder is created.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{11230, 11231, 11232});
	}

	/**
	 * Keeps the context for the holder's lifetime; it is stored without a null check.
	 */
	public DoctorSectionChildListViewHolder(Context context)
	{
		super();
		mContext = context;
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Chosen only when the argument's static type is SectionRes.
	 */
	public native void showData(int position, SectionRes itemData, View convertView);

	@Override
	public native void showData(int position, Object itemData, View convertView);
}
