package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.doctor.a1.listener.IDoctorOnlineClinicListener;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * 在线门诊Item
 * 
 */
public class DoctorOnlineClinicViewHolder extends ViewHolderBase
{
	private TextView					patLogo;
	
	private TextView					patNameText;
	private TextView					patDateText;
	private TextView					patSummaryText;
	private TextView					patGetBtn;
	private TextView					patChatTypeText;
	private TextView					patLogoTag;
	
	private Context						mContext;

	private BadgeView 					badgeView;

	private IDoctorOnlineClinicListener listener;

	/**
	 * Runs once at class initialisation, before any constructor or native method here executes.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{6021, 6022, 6023});
	}

	/**
	 * Stores the context and listener as given. Neither is checked for null here.
	 */
	public DoctorOnlineClinicViewHolder(Context mContext,IDoctorOnlineClinicListener listener)
	{
		super();
		this.mContext = mContext;
		this.listener = listener;
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Used only when the argument is statically DocOnlieUserRes; base-type calls go to the Object
	 * version.
	 */
	public native void showData(int position, DocOnlieUserRes itemData,View convertView);

	@Override
	public native void showData(int position, Object itemData, View convertView);

}
