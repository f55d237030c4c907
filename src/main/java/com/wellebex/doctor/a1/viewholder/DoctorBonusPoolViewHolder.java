/*
 * Builds and fills one row of a reward account list. createView inflates the row layout and caches
 * its three text views in fields, and showData then writes an item's name, creation time and
 * amount into them. createView must run on the same instance before showData, because showData
 * reads only the cached fields. The Object overload casts and forwards to the typed one, so an
 * item that is not a DctRewardAccountRes fails with ClassCastException.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.doctor.a1.activity.StringUtils;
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
	 * Runs once at class initialisation, ahead of any constructor or call.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{2817, 2818, 2819});
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_doctor_item_bonus_pool, null);
		itemNameText = (TextView) view.findViewById(R.id.itemNameText);
		itemDateText = (TextView) view.findViewById(R.id.itemDateText);
		itemMoneyText = (TextView) view.findViewById(R.id.itemMoneyText);
		return view;
	}

	public void showData(int position, DctRewardAccountRes itemData,View convertView) {
		itemNameText.setText(StringUtils.getDisplayText(itemData.getName()));
		// StringUtils converts the creation time from DEFAULT_DATETIME_FORMAT text into
		// NEW_DATE_FORMAT for display.
		itemDateText.setText(StringUtils.getDisplayText(itemData.getCreateTime(), StringUtils.DEFAULT_DATETIME_FORMAT, StringUtils.NEW_DATE_FORMAT));
		// A null amount shows an empty string. Otherwise the amount is formatted with two decimals
		// under the CHINA locale and the 元 suffix, so 12.5 shows as 12.50元.
		itemMoneyText.setText(itemData.getAmount() == null ? "" : String.format(java.util.Locale.CHINA, "%.2f元", itemData.getAmount()));
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (DctRewardAccountRes) itemData, convertView);
	}
}
