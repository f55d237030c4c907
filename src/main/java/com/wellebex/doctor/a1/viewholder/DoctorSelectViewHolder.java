package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.doctor.a1.listener.IDoctorSelectListener;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 选择医生Item
 * 
 */
public class DoctorSelectViewHolder extends ViewHolderBase
{
	private WellebexBaseActivity		mContext;

	private RoundedImageView		docRoundImageHead;
	private TextView				docNameText;
	private TextView				docMedLevelText;
	private TextView				docHosText;
	private TextView				docConsultNumText;
	private TextView				docCheckBox;

	private DisplayImageOptions		imageOptions;
	private IDoctorSelectListener	listener;

	/**
	 * Runs once at class initialisation, before the constructor or any native method executes.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{2197, 2198, 2199, 2200});
	}

	/**
	 * All three arguments are stored as given, with no null checks. One options instance and one
	 * listener can serve every row.
	 */
	public DoctorSelectViewHolder(WellebexBaseActivity mContext, DisplayImageOptions imageOptions, IDoctorSelectListener listener)
	{
		this.mContext = mContext;
		this.imageOptions = imageOptions;
		this.listener = listener;
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Used only for a statically typed DocVoRes; calls through the base type reach the Object
	 * overload.
	 */
	public native void showData(int position, DocVoRes itemData,View convertView);

	@Override
	public native void showData(int position, Object itemData, View convertView);

	/**
	 * Private, so only this holder's own methods can change the check box state.
	 */
	private native void setCheckBox(boolean isChecked);
}
