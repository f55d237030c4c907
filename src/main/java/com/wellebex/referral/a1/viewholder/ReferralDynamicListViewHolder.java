/*
 * Binds one consultation dynamic row from a MessageContentResDB. createView inflates the dynamic
 * item layout, keeps the content, date and line views, and adds a new BadgeView built from the
 * constructor's context into the badge container. showData writes the summary and formatted date,
 * and shows the badge only for unread messages. showData must follow createView, which creates the
 * badge.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Description: 会诊动态列表样式
 * 
 */
public class ReferralDynamicListViewHolder extends ViewHolderBase {
	private Context mContext;
	private TextView dynamicTvContent;
	private TextView dynamicTvDate;
	private View dynamicVLine;
	private LinearLayout dynamicBadgeContainer;
	private BadgeView badgeView;

	public ReferralDynamicListViewHolder(Context context) {
		mContext = context;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_dynamic_item, null);

		dynamicTvContent = (TextView) view.findViewById(R.id.dynamic_tv_content);
		dynamicTvDate = (TextView) view.findViewById(R.id.dynamic_tv_date);
		dynamicVLine = (View) view.findViewById(R.id.dynamic_v_line);
		dynamicBadgeContainer = (LinearLayout) view.findViewById(R.id.dynamic_badge_container);
		// The badge is created in code once per inflated view and reused on every later bind of
		// that view.
		badgeView = new BadgeView(mContext);
		dynamicBadgeContainer.addView(badgeView);

		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (MessageContentResDB) itemData, convertView);
	}

	public void showData(int position, MessageContentResDB itemData, View convertView) {
		dynamicTvContent.setText(itemData.getSummary());
		dynamicTvDate.setText(DateUtils.getFormatDateByTime(itemData.getDate(), DateUtils.DF_DATE));
		// An isRead of 0 counts as unread and sizes the badge to a square of the badgesize
		// dimension. Any other value hides the badge with INVISIBLE, which keeps its space, so the
		// row layout does not shift.
		if (itemData.getIsRead() == 0) {
			int badgesize = mContext.getResources().getDimensionPixelSize(R.dimen.badgesize);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(badgesize, badgesize);
			badgeView.setLayoutParams(params);
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.INVISIBLE);
		}
	}

}
