package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.doctor.DctRewardAccountRes;

/**
 * 奖金池界面
 * 
 */
public class DoctorBonusPoolViewHolder extends ViewHolderBase
{
	private TextView	itemNameText;
	private TextView	itemDateText;
	private TextView	itemMoneyText;

	/**
	 * Runs once at class initialisation, ahead of any constructor or native call.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{2817, 2818, 2819});
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	/**
	 * Chosen over the Object overload only when the argument's static type is DctRewardAccountRes.
	 */
	public native void showData(int position, DctRewardAccountRes itemData,View convertView);

	@Override
	public native void showData(int position, Object itemData, View convertView);
}
