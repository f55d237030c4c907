/*
 * Builds and fills one row of hospital search results. createView inflates the row and caches the
 * logo image and name views, and showData then sets a fixed logo and the hospital name from a
 * DocHospitalVoRes. The Object overload casts and forwards, so createView must have run on the
 * instance before any bind.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.doctor.DocHospitalVoRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 搜索结果医院
 * 
 */
public class DoctorHosViewHolder extends ViewHolderBase
{
	private WellebexBaseActivity		mContext;

	private ImageView				itemHosLogo;
	private TextView				itemHosName;

	private DisplayImageOptions		imageOptions;

	static
	{
		fixHelper.fixfunc(new int[]{2500, 2501, 2502});
	}

	@SuppressWarnings("unused")
	public DoctorHosViewHolder(WellebexBaseActivity mContext, DisplayImageOptions imageOptions)
	{
		this.mContext = mContext;
		this.imageOptions = imageOptions;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_doctor_item_hos, null);
		itemHosLogo = (ImageView) view.findViewById(R.id.itemHosLogo);
		itemHosName = (TextView) view.findViewById(R.id.itemHosName);
		return view;
	}
	
	public void showData(int position, DocHospitalVoRes itemData,View convertView) {
		// Every row gets the same bundled default hospital drawable, whatever the item contains.
		// Only the name varies between rows.
		itemHosLogo.setImageResource(R.drawable.wellebex_doctor_default_hospital);
		itemHosName.setText(itemData.getHosName());
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		// Casts to DocHospitalVoRes, so any other item type throws ClassCastException.
		showData(position, (DocHospitalVoRes) itemData, convertView);
	}
}
