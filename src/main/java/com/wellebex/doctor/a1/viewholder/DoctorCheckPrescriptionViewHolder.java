/*
 * Builds and fills one row of a prescription order list. The constructor keeps a Context, and
 * createView uses it to attach a BadgeView after inflating the layout and caching its child views.
 * showData then writes the patient's initial, name, age, send date and chief complaint into those
 * cached views, so createView must come first on the same instance. The Object overload casts to
 * ConsulationOrderRes and forwards to the typed method.
 */
package com.wellebex.doctor.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.doctor.a1.activity.StringUtils;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;
import com.wellebex.ui.roundTextImageView.RoundedTextImageView;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * 处方列表项
 * 
 */
public class DoctorCheckPrescriptionViewHolder extends ViewHolderBase
{
	private RoundedTextImageView	mesIdentityTvLogo;
	private TextView				mesIdentityTvName;
	private TextView				mesIdentityTvAgeSex;
	
	private TextView				mesIdentityTvDate;
	private TextView				mesIdentityTvSummary;
	private LinearLayout			mesIdentityBadgeContainer;

	private View					mesIdentityVLine;
	
	/**
	 * Badge attached to the badge container. It is created hidden in createView, and showData
	 * never shows it.
	 */
	private BadgeView 				badgeView;
	private Context					mContext;

	/**
	 * Runs once at class initialisation, before the constructor or any method here
	 * executes.
	 */
	static
	{
		fixHelper.fixfunc(new int[]{5002, 5003, 5004});
	}

	/**
	 * The context is needed later, when createView constructs the BadgeView.
	 */
	public DoctorCheckPrescriptionViewHolder(Context mContext)
	{
		super();
		this.mContext = mContext;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_doctor_item_check_prescription, null);
		mesIdentityTvLogo = (RoundedTextImageView) view.findViewById(R.id.mesIdentityTvLogo);
		mesIdentityTvName = (TextView) view.findViewById(R.id.mesIdentityTvName);
		mesIdentityTvAgeSex = (TextView) view.findViewById(R.id.mesIdentityTvAgeSex);
		mesIdentityTvDate = (TextView) view.findViewById(R.id.mesIdentityTvDate);
		mesIdentityTvSummary = (TextView) view.findViewById(R.id.mesIdentityTvSummary);
		mesIdentityBadgeContainer = (LinearLayout) view.findViewById(R.id.mesIdentityBadgeContainer);
		mesIdentityVLine = view.findViewById(R.id.mesIdentityVLine);
		// The badge must be built after the container is found, because it takes the container as
		// its target.
		badgeView = new BadgeView(mContext, mesIdentityBadgeContainer);
		badgeView.hide();
		return view;
	}

	public void showData(final int position, final ConsulationOrderRes item,final View convertView) {
		String name = StringUtils.getDisplayText(item.getPatientName());
		// The logo shows only the last character of the display name, so 张三 shows 三. An empty name
		// shows nothing, which also keeps substring from receiving a negative index.
		mesIdentityTvLogo.setText(name.isEmpty() ? "" : name.substring(name.length() - 1));
		mesIdentityTvName.setText(name);
		// An empty age shows blank instead of a bare 岁. Otherwise the unit is appended, so 35
		// becomes 35岁.
		mesIdentityTvAgeSex.setText(StringUtils.isEmpty(item.getPatientAge()) ? "" : item.getPatientAge() + "岁");
		mesIdentityTvDate.setText(StringUtils.getDisplayText(item.getSendDate(), StringUtils.DEFAULT_DATETIME_FORMAT, StringUtils.NEW_DATE_FORMAT));
		mesIdentityTvSummary.setText(StringUtils.getDisplayText(item.getChiefComplaint()));
	}

	@Override
	public void showData(int position, Object item, View convertView) {
		// Casts to ConsulationOrderRes, so any other item type throws ClassCastException.
		showData(position, (ConsulationOrderRes) item, convertView);
	}
}
