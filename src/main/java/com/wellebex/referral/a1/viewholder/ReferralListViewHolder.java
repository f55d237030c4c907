/*
 * Binds one consultation list row from a ReferralDetailRes in the inquiry header layout. The
 * ReferralType passed to the constructor decides the way text, whether the summary line hides, and
 * which tag setDiagnosisTcv puts on the tag cloud. showData writes the patient name, a status line
 * chosen from reqStatus and status, the formatted creation date, the diagnosis tags, sex and age.
 * showData must follow createView, which looks the views up.
 */
package com.wellebex.referral.a1.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.referral.a1.enums.ReferralEnums.ReferralType;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.LinkedHashMap;

/**
 * Description: 会诊列表样式
 * 
 */
public class ReferralListViewHolder extends ViewHolderBase {
	/**
	 * Fixed per holder; both showData and setDiagnosisTcv branch on it.
	 */
	private ReferralType referralType;

	private TextView nameTxt;
	private TextView statusTxt;
	private TextView sexTxt;
	private TextView ageTxt;
	private TextView wayTxt;
	private TextView toSummaryTxt;
	private TextView timeTxt;
	private TextView conditionDescTxt;
	private View diagnosisLayout;
	private TagCloudEditView diagnosisTcv;

	private BadgeView redPoint;

	public ReferralListViewHolder(ReferralType type) {
		referralType = type;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_consult_inquiryin_header, null);

		nameTxt = (TextView) view.findViewById(R.id.inquiry_name);
		statusTxt = (TextView) view.findViewById(R.id.inquiry_status);
		sexTxt = (TextView) view.findViewById(R.id.inquiry_sex);
		ageTxt = (TextView) view.findViewById(R.id.inquiry_age);
		wayTxt = (TextView) view.findViewById(R.id.inquiry_way);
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
		showData(position, (ReferralDetailRes) itemData, convertView);
	}

	/**
	 * Inquiry, TeamInquiry, InquiryReport and InquiryVideo hide the way text. ImmediateInquiry
	 * writes Constants.ON_CONSULTROOM_FIRST into it without changing its visibility, and any other
	 * type, null included, leaves it unchanged.
	 */
	public void showData(int position, ReferralDetailRes item, View convertView) {
        // 何种会诊
	    if (ReferralType.Inquiry == referralType) {
            wayTxt.setVisibility(View.GONE);
        } else if (ReferralType.ImmediateInquiry == referralType) {
            wayTxt.setText(Constants.ON_CONSULTROOM_FIRST);
        } else if (ReferralType.TeamInquiry == referralType) {
            wayTxt.setVisibility(View.GONE);
        } else if (ReferralType.InquiryReport == referralType) {
            wayTxt.setVisibility(View.GONE);
        } else if (ReferralType.InquiryVideo == referralType) {
            wayTxt.setVisibility(View.GONE);
        }
		// 患者姓名
		nameTxt.setText(item.getPatName());
		// 会诊状态 提醒当面拒绝 当面接受 或者 下次接受 <=====
		if (null == item.getReqStatus()) {
			// 您已拒绝此申请
			if (getString(R.string.you_refused_application).equals(item.getStatusDesc())) {
				// Reached only when reqStatus is null and statusDesc equals the
				// you_refused_application string; otherwise a null reqStatus leaves the status
				// line alone. Status 7 rewrites the item's own statusDesc to the accept_cancel
				// string, which stays on the entity, and shows it in the red refuse color.
				if (!"7".equals(String.valueOf(item.getStatus()))) {
					statusTxt.setText(item.getStatusDesc());
					statusTxt.setTextColor(getResources().getColor(R.color.refuse_status));
				} else {
					item.setStatusDesc(getString(R.string.accept_cancel));
					statusTxt.setText(item.getStatusDesc());
					statusTxt.setTextColor(getResources().getColor(R.color.refuse_status_red));
				}
			}
		} else if ("4".equals(String.valueOf(item.getReqStatus()))) {
			// Both reqStatus checks compare text through String.valueOf, so 4 matches "4". For
			// reqStatus 4, the two face-to-face descriptions change only the color and keep the
			// old text.
			if (Constants.FACE_OK.equals(item.getStatusDesc()) || Constants.FACE_NOT.equals(item.getStatusDesc())) {
				statusTxt.setTextColor(getResources().getColor(R.color.wait_accept_status));
			} else {
				statusTxt.setText(item.getStatusDesc());
				statusTxt.setTextColor(getResources().getColor(R.color.wait_accept_status));
			}
		} else if ("8".equals(String.valueOf(item.getReqStatus()))) {
			// For reqStatus 8, the description is written in the waiting color. Any reqStatus
			// other than null, 4 or 8 leaves the status line untouched.
			statusTxt.setText(item.getStatusDesc());
			statusTxt.setTextColor(getResources().getColor(R.color.wait_accept_status));
		}
		// Only TeamInquiry hides the summary line; other types leave its visibility unchanged.
		if (ReferralType.TeamInquiry == referralType) {
			toSummaryTxt.setVisibility(View.GONE);
		}

		// 会诊时间
		timeTxt.setText(DateUtils.getFormatDateByTime(item.getCreateTimeStamp(), DateUtils.DF_DATE));
		timeTxt.setTextColor(getResources().getColor(R.color.text_dark_color));
		// 诊断
		setDiagnosisTcv(item);
		// 性别
		if (Integer.valueOf(CustomDetailInfoView.SEX_MALE).equals(item.getPatSex())) {
			sexTxt.setText("男");
		} else if (Integer.valueOf(CustomDetailInfoView.SEX_FEMALE).equals(item.getPatSex())) {
			sexTxt.setText("女");
		} else {
			sexTxt.setText("");
		}

		// 年龄
		ageTxt.setText(item.getPatAge() + "岁");
		DrawableMethodUtil.setSexDrawable(sexTxt, item.getPatSex());

	}

	private void setDiagnosisTcv(ReferralDetailRes item) {
		// The insertion order of this map is the display order of the tags, and a key added twice
		// keeps its first place.
		LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
		boolean alreadyHas = false;

		// The area hides only when the primary name, the other names, the treatment summary and
		// the treatment plan are all null or empty.
		if (("".equals(DiagnosisNames.primary(item.getDiagnosis())) || null == DiagnosisNames.primary(item.getDiagnosis()))
				&& (null == DiagnosisNames.others(item.getDiagnosis()) || DiagnosisNames.others(item.getDiagnosis()).isEmpty())
				&& ("".equals(item.getTreatSummary()) || null == item.getTreatSummary())
				&& ("".equals(item.getTreatPlan()) || null == item.getTreatPlan())) {
			diagnosisLayout.setVisibility(View.GONE);
		} else {
			diagnosisLayout.setVisibility(View.VISIBLE);
		}

		// The order is primary, each other name, summary, then plan. The first non-empty entry
		// goes in bare, and later ones get the Constants.TEXT_LINE prefix. For example, no
		// primary, others B, summary S and no plan give B, TEXT_LINE+S, TEXT_LINE.
		if (!("".equals(DiagnosisNames.primary(item.getDiagnosis())) || null == DiagnosisNames.primary(item.getDiagnosis()))) {
			alreadyHas = true;
			tags.put(DiagnosisNames.primary(item.getDiagnosis()), false);
		}
		// The loop runs whenever the others list is non-null; an empty list adds nothing.
		if (!("".equals(DiagnosisNames.others(item.getDiagnosis())) || null == DiagnosisNames.others(item.getDiagnosis()))) {
			for (String orthor : DiagnosisNames.others(item.getDiagnosis())) {
				if (alreadyHas) {
					tags.put(Constants.TEXT_LINE + orthor, false);
				} else {
					tags.put(orthor, false);
					alreadyHas = true;
				}
			}
		}
		if (!("".equals(item.getTreatSummary()) || null == item.getTreatSummary())) {
			if (alreadyHas) {
				tags.put(Constants.TEXT_LINE + item.getTreatSummary(), false);
			} else {
				tags.put(item.getTreatSummary(), false);
				alreadyHas = true;
			}
		}
		if (!("".equals(item.getTreatPlan()) || null == item.getTreatPlan())) {
			if (alreadyHas) {
				tags.put(Constants.TEXT_LINE + item.getTreatPlan(), false);
			} else {
				tags.put(item.getTreatPlan(), false);
				alreadyHas = true;
			}
		}
		// TEXT_LINE alone closes any non-empty list. An empty map leaves the cloud with no tags.
		if (alreadyHas) {
			tags.put(Constants.TEXT_LINE, false);
		}
		diagnosisTcv.setTags(tags);
		// The view tag is set to "0", "2" or "3" for Inquiry, InquiryReport and InquiryVideo;
		// other types leave the tag unchanged.
		if (ReferralType.Inquiry == referralType) {
            diagnosisTcv.setTag("0");
        } else if (ReferralType.InquiryReport == referralType) {
            diagnosisTcv.setTag("2");
        } else if (ReferralType.InquiryVideo == referralType) {
            diagnosisTcv.setTag("3");
        }
	}
}
