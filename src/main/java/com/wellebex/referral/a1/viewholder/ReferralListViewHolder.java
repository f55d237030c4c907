package com.wellebex.referral.a1.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.referral.a1.enums.ReferralEnums.ReferralType;
import com.wellebex.ui.tageditview.TagCloudEditView;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Description: 会诊列表样式
 * 
 */
public class ReferralListViewHolder extends ViewHolderBase {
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

	/**
	 * The type decides the way text, whether the summary is hidden, and which marker drawable the
	 * tags get.
	 */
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
	 * Only ImmediateInquiry shows the way text. The other listed types hide it, and any unlisted
	 * type leaves the view untouched. The status is changed only for the serialprops cases below;
	 * any other case keeps the previous text and colour.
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
		nameTxt.setText(item.getFamilyname());
		// 会诊状态 提醒当面拒绝 当面接受 或者 下次接受 <=====
		if (TextUtils.isEmpty(item.getSerialprops())) {
			// 您已拒绝此申请
			if (getString(R.string.you_refused_application).equals(item.getConsultstatusdesc())) {
				// A refused description with consultstatus "7" is relabelled as accept-cancelled.
				// The item's description is overwritten too, so later reads of the item see the
				// new text.
				if (!"7".equals(item.getConsultstatus())) {
					statusTxt.setText(item.getConsultstatusdesc());
					statusTxt.setTextColor(getResources().getColor(R.color.refuse_status));
				} else {
					item.setConsultstatusdesc(getString(R.string.accept_cancel));
					statusTxt.setText(item.getConsultstatusdesc());
					statusTxt.setTextColor(getResources().getColor(R.color.refuse_status_red));
				}
			}
		} else if ("4".equals(item.getSerialprops())) {
			// For FACE_OK and FACE_NOT only the colour is set, and the status text keeps its
			// previous value.
			if (Constants.FACE_OK.equals(item.getConsultstatusdesc()) || Constants.FACE_NOT.equals(item.getConsultstatusdesc())) {
				statusTxt.setTextColor(getResources().getColor(R.color.wait_accept_status));
			} else {
				statusTxt.setText(item.getConsultstatusdesc());
				statusTxt.setTextColor(getResources().getColor(R.color.wait_accept_status));
			}
		} else if ("8".equals(item.getSerialprops())) {
			// For serialprops "8", the server description is shown as it is.
			statusTxt.setText(item.getConsultstatusdesc());
			statusTxt.setTextColor(getResources().getColor(R.color.wait_accept_status));
		}
		// The summary is hidden only for TeamInquiry. Other types leave it as the layout or
		// recycled row had it.
		if (ReferralType.TeamInquiry == referralType) {
			toSummaryTxt.setVisibility(View.GONE);
		}

		// 会诊时间
		timeTxt.setText(DateUtils.getFormatDateByTime(item.getSignstartdate(), DateUtils.DF_DATE));
		// The colour is reset every bind, so a recycled row never keeps another colour.
		timeTxt.setTextColor(getResources().getColor(R.color.text_dark_color));
		// 诊断
		setDiagnosisTcv(item);
		// 性别
		if ("M".equals(item.getSex())) {
			sexTxt.setText("男");
		} else if ("F".equals(item.getSex())) {
			sexTxt.setText("女");
		} else {
			sexTxt.setText("");
		}

		// 年龄
		ageTxt.setText(item.getAge() + "岁");
		// The sex icon is set from the raw value after the text, covering the blank case.
		DrawableMethodUtil.setSexDrawable(sexTxt, item.getSex());

	}

	/**
	 * There are four tag sources, in this order: primary, other list, clinic topic, treat project.
	 * The first present one is added bare and later ones get a TEXT_LINE prefix, with a bare
	 * TEXT_LINE at the end. Example: only topic "X" and project "Y" give X, TEXT_LINE+Y,
	 * TEXT_LINE.
	 */
	private void setDiagnosisTcv(ReferralDetailRes item) {
		// The cloud is cleared first so tags from a recycled row don't accumulate.
		diagnosisTcv.clear();
		boolean alreadyHas = false;

		if (("".equals(item.getPrimarydiagnosisname()) || null == item.getPrimarydiagnosisname())
				&& ("".equals(item.getOtherdiagnosisname()) || null == item.getOtherdiagnosisname())
				&& ("".equals(item.getClinicDiagtopic()) || null == item.getClinicDiagtopic())
				&& ("".equals(item.getClinicTreatproject()) || null == item.getClinicTreatproject())) {
			diagnosisLayout.setVisibility(View.GONE);
		} else {
			diagnosisLayout.setVisibility(View.VISIBLE);
		}

		if (!("".equals(item.getPrimarydiagnosisname()) || null == item.getPrimarydiagnosisname())) {
			alreadyHas = true;
			diagnosisTcv.add(item.getPrimarydiagnosisname());
		}
		if (!("".equals(item.getOtherdiagnosisname()) || null == item.getOtherdiagnosisname())) {
			for (String orthor : item.getOtherdiagnosisname()) {
				if (alreadyHas) {
					diagnosisTcv.add(Constants.TEXT_LINE + orthor);
				} else {
					diagnosisTcv.add(orthor);
					alreadyHas = true;
				}
			}
		}
		if (!("".equals(item.getClinicDiagtopic()) || null == item.getClinicDiagtopic())) {
			if (alreadyHas) {
				diagnosisTcv.add(Constants.TEXT_LINE + item.getClinicDiagtopic());
			} else {
				diagnosisTcv.add(item.getClinicDiagtopic());
				alreadyHas = true;
			}
		}
		if (!("".equals(item.getClinicTreatproject()) || null == item.getClinicTreatproject())) {
			if (alreadyHas) {
				diagnosisTcv.add(Constants.TEXT_LINE + item.getClinicTreatproject());
			} else {
				diagnosisTcv.add(item.getClinicTreatproject());
				alreadyHas = true;
			}
		}
		if (alreadyHas) {
			diagnosisTcv.add(Constants.TEXT_LINE);
		}
		// The marker depends on the type: Inquiry adds "0", InquiryReport adds "2" and
		// InquiryVideo adds "3". Other types add no marker.
		if (ReferralType.Inquiry == referralType) {
            diagnosisTcv.addSelectedDrawable("0");
        } else if (ReferralType.InquiryReport == referralType) {
            diagnosisTcv.addSelectedDrawable("2");
        } else if (ReferralType.InquiryVideo == referralType) {
            diagnosisTcv.addSelectedDrawable("3");
        }
	}
}
