/*
 * Builds and fills one row of the online clinic patient list. createView inflates the row, caches
 * its text views and attaches a hidden unread badge to the patient logo. showData fills name, age,
 * date, words, chat type and revisit tag, shows or hides the badge by unread count, and exposes a
 * take button only under the conditions below. Clicks on that button go through
 * DoctorOnlineClinicItemListener, which reads this holder's listener through access$000.
 */
package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.doctor.a1.activity.StringUtils;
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

	/**
	 * It may be null. In that case showData never shows the take button.
	 */
	private IDoctorOnlineClinicListener listener;

	/**
	 * Runs once at class initialisation, before any constructor or method here executes.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{6021, 6022, 6023});
	}

	public DoctorOnlineClinicViewHolder(Context mContext,IDoctorOnlineClinicListener listener)
	{
		super();
		this.mContext = mContext;
		this.listener = listener;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_doctor_item_online_clinic, null);
		patLogo = (TextView) view.findViewById(R.id.patLogo);
		patNameText = (TextView) view.findViewById(R.id.patNameText);
		patDateText = (TextView) view.findViewById(R.id.patDateText);
		patSummaryText = (TextView) view.findViewById(R.id.patSummaryText);
		patGetBtn = (TextView) view.findViewById(R.id.patGetBtn);
		patChatTypeText = (TextView) view.findViewById(R.id.patChatTypeText);
		patLogoTag = (TextView) view.findViewById(R.id.patLogoTag);
		// The badge is anchored to the patient logo and starts hidden until showData finds unread
		// messages.
		badgeView = new BadgeView(mContext, patLogo);
		badgeView.hide();
		return view;
	}

	/**
	 * Gives the listener class in this package read access to the private listener field.
	 */
	static IDoctorOnlineClinicListener access$000(DoctorOnlineClinicViewHolder holder) {
		return holder.listener;
	}

	public void showData(int position, DocOnlieUserRes itemData,View convertView) {
		String name = StringUtils.getDisplayText(itemData.getPatName());
		// The logo shows the last character of the display name. An empty name shows nothing,
		// which avoids a negative substring index.
		patLogo.setText(name.isEmpty() ? "" : name.substring(name.length() - 1));
		// The age string is appended after two spaces when present, so name 张三 with age 35 shows
		// as 张三  35. Otherwise only the name shows.
		patNameText.setText(StringUtils.isEmpty(itemData.getPatAgeStr()) ? name : name + "  " + itemData.getPatAgeStr());
		patDateText.setText(StringUtils.getDisplayText(itemData.getCreateTime(), StringUtils.DEFAULT_DATETIME_FORMAT, StringUtils.NEW_DATE_FORMAT));
		patSummaryText.setText(StringUtils.getDisplayText(itemData.getPatWords()));
		// 1 图文, 2 视频
		patChatTypeText.setText(itemData.getExpectChatType() != null && itemData.getExpectChatType() == 2 ? R.string.docjobs_online_clinic_video : R.string.docjobs_online_clinic_text);
		// Boolean.TRUE.equals treats a null return visit flag as false, so the tag is hidden
		// rather than causing a NullPointerException.
		patLogoTag.setVisibility(Boolean.TRUE.equals(itemData.getReturnVisit()) ? View.VISIBLE : View.GONE);
		// Both branches are needed because holders are reused: without hide, a badge from a
		// previous row would remain. For example, 3 shows a badge reading 3, and 0 hides it.
		if (itemData.getUnReadNum() > 0) {
			badgeView.setText(String.valueOf(itemData.getUnReadNum()));
			badgeView.show();
		} else {
			badgeView.hide();
		}
		// Only a waiting patient of the live list can be taken.
		if (listener != null && itemData.getStatus() != null && itemData.getStatus() == 0) {
			patGetBtn.setVisibility(View.VISIBLE);
			// A new listener is made on each bind, so it captures this row's item rather than the
			// item of an earlier binding.
			patGetBtn.setOnClickListener(new DoctorOnlineClinicItemListener(this, itemData));
		} else {
			// Only the visibility changes here, and a listener set by an earlier bind stays
			// attached to the hidden button.
			patGetBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (DocOnlieUserRes) itemData, convertView);
	}

}
