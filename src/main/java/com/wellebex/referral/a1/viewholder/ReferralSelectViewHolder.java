/*
 * Renders the referral target header with three tappable rows, hospital, department and doctor,
 * from a ReferralTransfer. For each row, showData shows either the value text or the hint, never
 * both. It also attaches a click listener that hands the same ReferralTransfer to the
 * IReferralSelectListener method for that row. showData must follow createView, which looks up all
 * the views.
 */
package com.wellebex.referral.a1.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.referral.a1.listener.IReferralSelectListener;

/**
 * Description: 选择医院 科室 医生
 * 
 */
public class ReferralSelectViewHolder extends ViewHolderBase {
	private RelativeLayout referralHosLayout;
	private TextView referralHosText;
	private RelativeLayout referralSecLayout;
	private TextView referralSecText;
	private RelativeLayout referralDocLayout;
	private TextView referralDocText;
	private IReferralSelectListener listener;
	/**
	 * Set once in the constructor; false hides all three arrows on every bind.
	 */
	private boolean showRightArrow;

	private TextView referralHosHint;
	private TextView referralSecHint;
	private TextView referralDocHint;

	private ImageView refferalHosArrow;
	private ImageView refferalSecArrow;
	private ImageView refferalDocArrow;

	/** 供同包的点击监听读取回调接口 */
	static IReferralSelectListener getListener(ReferralSelectViewHolder holder) {
		return holder.listener;
	}

	public ReferralSelectViewHolder(IReferralSelectListener listener, boolean showRightArrow) {
		this.listener = listener;
		this.showRightArrow = showRightArrow;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.referral_tansfer_doc_header, null);
		referralHosLayout = (RelativeLayout) view.findViewById(R.id.referral_hos_layout);
		referralHosText = (TextView) view.findViewById(R.id.referral_hos_text);
		referralSecLayout = (RelativeLayout) view.findViewById(R.id.referral_sec_layout);
		referralSecText = (TextView) view.findViewById(R.id.referral_sec_text);
		referralDocLayout = (RelativeLayout) view.findViewById(R.id.referral_doc_layout);
		referralDocText = (TextView) view.findViewById(R.id.referral_doc_text);
		referralHosHint = (TextView) view.findViewById(R.id.referral_hos_hint);
		referralSecHint = (TextView) view.findViewById(R.id.referral_sec_hint);
		referralDocHint = (TextView) view.findViewById(R.id.referral_doc_hint);
		refferalHosArrow = (ImageView) view.findViewById(R.id.refferal_hos_arrow);
		refferalSecArrow = (ImageView) view.findViewById(R.id.refferal_sec_arrow);
		refferalDocArrow = (ImageView) view.findViewById(R.id.refferal_doc_arrow);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (ReferralTransfer) itemData, convertView);
	}

	public void showData(int position, ReferralTransfer itemData, View convertView) {
		// When showRightArrow is true, the arrows are not touched and keep the visibility the
		// layout gives them.
		if (!showRightArrow) {
			refferalHosArrow.setVisibility(View.GONE);
			refferalSecArrow.setVisibility(View.GONE);
			refferalDocArrow.setVisibility(View.GONE);
		}
        // A null or "" hospital name shows the hint and hides the text; otherwise the text shows
        // the name and the hint is hidden. The department row below follows the same rule.
        if (TextUtils.isEmpty(itemData.getToHosName())) {
            referralHosHint.setVisibility(View.VISIBLE);
            referralHosText.setVisibility(View.GONE);
        } else {
            referralHosHint.setVisibility(View.GONE);
            referralHosText.setVisibility(View.VISIBLE);
            referralHosText.setText(itemData.getToHosName());
        }
        if (TextUtils.isEmpty(itemData.getToSectName())) {
            referralSecHint.setVisibility(View.VISIBLE);
            referralSecText.setVisibility(View.GONE);
        } else {
            referralSecHint.setVisibility(View.GONE);
            referralSecText.setVisibility(View.VISIBLE);
            referralSecText.setText(itemData.getToSectName());
        }
        // Doctor names pass through HolderTexts.join for both the check and the display, so the
        // hint shows when join returns null or "".
        if (TextUtils.isEmpty(HolderTexts.join(itemData.getToDocName()))) {
            referralDocHint.setVisibility(View.VISIBLE);
            referralDocText.setVisibility(View.GONE);
        } else {
            referralDocHint.setVisibility(View.GONE);
            referralDocText.setVisibility(View.VISIBLE);
            referralDocText.setText(HolderTexts.join(itemData.getToDocName()));
        }
		// Listeners are recreated on each bind, so a tap carries the ReferralTransfer from the
		// latest bind. The hospital, department and doctor rows call onClickFirstLayout,
		// onClickSecondLayout and onClickThirdLayout in that order.
		referralHosLayout.setOnClickListener(new ReferralSelectFirstClickListener(this, itemData));
		referralSecLayout.setOnClickListener(new ReferralSelectSecondClickListener(this, itemData));
		referralDocLayout.setOnClickListener(new ReferralSelectThirdClickListener(this, itemData));
	}

}
