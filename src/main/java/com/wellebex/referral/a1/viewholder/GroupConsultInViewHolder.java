/*
 * Renders the inviting side's header of a multi-disciplinary consultation detail from a
 * GroupConsultDetailRes. showData fills the patient name, sex, age, date and condition, hides the
 * status and summary lines, and then calls setDiagnosisTcv. That helper decides whether the
 * diagnosis area shows and builds the ordered tags the tag cloud displays. showData must follow
 * createView, which looks up every view used here.
 */
package com.wellebex.referral.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.LinkedHashMap;

/**
 * Description: 多学科会诊详情 邀请方
 * 
 */
public class GroupConsultInViewHolder extends ViewHolderBase {
	private TextView nameTxt;
	private TextView statusTxt;
	private TextView sexTxt;
	private TextView ageTxt;
	private TextView toSummaryTxt;
	private TextView timeTxt;
	private TextView conditionDescTxt;
	private View diagnosisLayout;
	private TagCloudEditView diagnosisTcv;
	private BadgeView redPoint;

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_consult_inquiryin_header, null);
		nameTxt = (TextView) view.findViewById(R.id.inquiry_name);
		statusTxt = (TextView) view.findViewById(R.id.inquiry_status);
		sexTxt = (TextView) view.findViewById(R.id.inquiry_sex);
		ageTxt = (TextView) view.findViewById(R.id.inquiry_age);
		toSummaryTxt = (TextView) view.findViewById(R.id.inquiry_to_summary);
		timeTxt = (TextView) view.findViewById(R.id.inquiry_time);
		conditionDescTxt = (TextView) view.findViewById(R.id.inquiry_condition_desc);
		diagnosisLayout = view.findViewById(R.id.diagnosis_layout);
		diagnosisTcv = (TagCloudEditView) view.findViewById(R.id.diagnosis_tcv);
		redPoint = (BadgeView) view.findViewById(R.id.red_point);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (GroupConsultDetailRes) itemData, convertView);

	}

	public void showData(int position, GroupConsultDetailRes item, View convertView) {
		// 姓名
		nameTxt.setText(item.getPatName());
		// 我提交给谁
		statusTxt.setVisibility(View.GONE);
		// 性别
		if (Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(item.getPatSex())) {
			sexTxt.setText("男");
		} else if (Integer.valueOf(CustomDetailInfoView.SEX_FEMALE).equals(item.getPatSex())) {
			sexTxt.setText("女");
		} else {
			// Any other sex value lands here, null included, because equals on the boxed constant
			// returns false for null.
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
		// 显示当前初步诊断
		setDiagnosisTcv(item);
	}

	private void setDiagnosisTcv(GroupConsultDetailRes item) {
		// The diagnosis area is hidden only when the primary name is null or "" and the other
		// names are null or empty; any single name shows it.
		if (("".equals(DiagnosisNames.primary(item.getDiagnosis())) || null == DiagnosisNames.primary(item.getDiagnosis()))
				&& (null == DiagnosisNames.others(item.getDiagnosis()) || DiagnosisNames.others(item.getDiagnosis()).isEmpty())) {
			diagnosisLayout.setVisibility(View.GONE);
		} else {
			diagnosisLayout.setVisibility(View.VISIBLE);
		}
		// LinkedHashMap keeps insertion order, so tags appear in the order they are added. A key
		// added twice keeps its first place.
		LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();

		boolean alreadyHas = false;
		if (!("".equals(DiagnosisNames.primary(item.getDiagnosis())) || null == DiagnosisNames.primary(item.getDiagnosis()))) {
			alreadyHas = true;
			tags.put(DiagnosisNames.primary(item.getDiagnosis()), false);
		}
		// The others list is iterated whenever it is non-null, and an empty list adds nothing.
		if (!("".equals(DiagnosisNames.others(item.getDiagnosis())) || null == DiagnosisNames.others(item.getDiagnosis()))) {
			for (String orthor : DiagnosisNames.others(item.getDiagnosis())) {
				// Only the first name added goes in bare, and each later name gets the
				// Constants.TEXT_LINE prefix. For primary A and others B and C, the keys are A,
				// TEXT_LINE+B and TEXT_LINE+C.
				if (alreadyHas) {
					tags.put(Constants.TEXT_LINE + orthor, false);
				} else {
					tags.put(orthor, false);
					alreadyHas = true;
				}
			}
		}
		// When any name was added, TEXT_LINE alone closes the list, giving A, TEXT_LINE+B,
		// TEXT_LINE+C, TEXT_LINE. With no names, the map stays empty and the cloud gets no tags.
		if (alreadyHas) {
			tags.put(Constants.TEXT_LINE, false);
		}

		diagnosisTcv.setTags(tags);

	}
}
