/*
 * Declares a list row holder for reward mission items, with view creation and data binding both
 * declared native; the typed showData takes a DctRewardMissionRes, and the Object overload is the
 * one that fulfils the base adapter contract.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.doctor.DctRewardMissionRes;

/**
 * 我的奖金界面
 * 
 */
public class DoctorBonusMissionViewHolder extends ViewHolderBase
{
	/**
	 * Title and content text views of the row.
	 */
	private TextView	menuTitle;
	private TextView	menuContent;

	static
	{
		fixHelper.fixfunc(new int[]{5061, 5062, 5063});
	}

	@Override
	public native View createView(LayoutInflater layoutInflater);

	public native void showData(int position, DctRewardMissionRes itemData,View convertView);

	@Override
	public native void showData(int position, Object itemData, View convertView);
}
