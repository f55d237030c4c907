/*
 * Renders the invited side's header of a multi-disciplinary consultation detail from a
 * GroupConsultDetailRes, using its own inquiry-out header layout. It fills the patient name, sex,
 * age, consultation date and condition, and hides the status and summary lines, but it has no
 * diagnosis section. showData must follow createView, which looks the views up.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Description: 多学科会诊详情 被邀请方 （显示不同）
 * 
 */
public class GroupConsultOutViewHolder extends ViewHolderBase {

	private TextView nameTxt;
	private TextView statusTxt;
	private TextView sexTxt;
	private TextView ageTxt;
	private TextView toSummaryTxt;
	private TextView timeTxt;
	private TextView conditionDescTxt;

	private BadgeView redPoint;

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_consult_inquiryout_header, null);
		nameTxt = (TextView) view.findViewById(R.id.inquiry_name);
		statusTxt = (TextView) view.findViewById(R.id.inquiry_status);
		sexTxt = (TextView) view.findViewById(R.id.inquiry_sex);
		ageTxt = (TextView) view.findViewById(R.id.inquiry_age);
		toSummaryTxt = (TextView) view.findViewById(R.id.inquiry_to_summary);
		timeTxt = (TextView) view.findViewById(R.id.inquiry_time);
		conditionDescTxt = (TextView) view.findViewById(R.id.inquiry_condition_desc);
		redPoint = (BadgeView) view.findViewById(R.id.red_point);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (GroupConsultDetailRes) itemData, convertView);
	}

	public void showData(int position, GroupConsultDetailRes item, View convertView) {
		// 患者姓名
		nameTxt.setText(item.getPatName());
		// 我提交给谁
		statusTxt.setVisibility(View.GONE);
		// 性别
		if (Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(item.getPatSex())) {
			sexTxt.setText("男");
		} else if (Integer.valueOf(CustomDetailInfoView.SEX_FEMALE).equals(item.getPatSex())) {
			sexTxt.setText("女");
		} else {
			// The text reads "男" or "女" only when getPatSex equals the matching constant; any
			// other value, null included, blanks it. The drawable below is then set from the same
			// value.
			sexTxt.setText("");
		}
		DrawableMethodUtil.setSexDrawable(sexTxt, item.getPatSex());
		// 年龄
		ageTxt.setText(item.getPatAge() + "岁");
		// 是否完成签名
		toSummaryTxt.setVisibility(View.GONE);
		// 会诊日期
		timeTxt.setText(DateUtils.getFormatDateByTime(item.getCreateTimeStamp(), DateUtils.DF_DATE));
		// 病情信息
		conditionDescTxt.setText(item.getConditionDesc());

	}
}
