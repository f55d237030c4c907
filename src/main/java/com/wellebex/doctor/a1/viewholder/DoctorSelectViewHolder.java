/*
 * Builds and fills one row of a doctor selection list. createView inflates the row and caches the
 * head image and text views. showData fills the photo, name, title, hospital with section and
 * consult count, and marks the selection state from the item. It also sets a click listener on the
 * whole row view that reports the item to the IDoctorSelectListener. The Object overload casts to
 * DocVoRes and forwards.
 */
package com.wellebex.doctor.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.util.Handler_Image;
import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.doctor.a1.listener.IDoctorSelectListener;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 选择医生Item
 * 
 */
public class DoctorSelectViewHolder extends ViewHolderBase
{
	private WellebexBaseActivity		mContext;

	private RoundedImageView		docRoundImageHead;
	private TextView				docNameText;
	private TextView				docMedLevelText;
	private TextView				docHosText;
	private TextView				docConsultNumText;
	private TextView				docCheckBox;

	private DisplayImageOptions		imageOptions;
	/**
	 * Receives each row click through DoctorSelectItemClickListener.
	 */
	private IDoctorSelectListener	listener;

	static
	{
		fixHelper.fixfunc(new int[]{2197, 2198, 2199, 2200});
	}

	public DoctorSelectViewHolder(WellebexBaseActivity mContext, DisplayImageOptions imageOptions, IDoctorSelectListener listener)
	{
		this.mContext = mContext;
		this.imageOptions = imageOptions;
		this.listener = listener;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_doctor_item_select, null);
		docRoundImageHead = (RoundedImageView) view.findViewById(R.id.docRoundImageHead);
		docNameText = (TextView) view.findViewById(R.id.docNameText);
		docMedLevelText = (TextView) view.findViewById(R.id.docMedLevelText);
		docHosText = (TextView) view.findViewById(R.id.docHosText);
		docConsultNumText = (TextView) view.findViewById(R.id.docConsultNumText);
		docCheckBox = (TextView) view.findViewById(R.id.docCheckBox);
		return view;
	}

	static IDoctorSelectListener access$000(DoctorSelectViewHolder holder) {
		return holder.listener;
	}

	public void showData(int position, DocVoRes itemData,View convertView) {
		// The head photo is loaded through Handler_Image with the display options passed to the
		// constructor.
		Handler_Image.bindImage(docRoundImageHead, itemData.getHeadPhoto(), imageOptions);
		docNameText.setText(itemData.getDocName());
		docMedLevelText.setText(itemData.getTitleShown());
		// The hospital and the second consult section are joined by two spaces, and a null section
		// name adds nothing after them.
		docHosText.setText(itemData.getHosName() + "  " + (itemData.getConSectName2() == null ? "" : itemData.getConSectName2()));
		// A null consult count shows as 0, so a count of 12 shows 接诊 12 and null shows 接诊 0.
		docConsultNumText.setText("接诊 " + (itemData.getConCount() == null ? 0 : itemData.getConCount()));
		// The check state comes from the item, so whatever updates isChecked on the item controls
		// how the row shows on its next bind.
		setCheckBox(itemData.isChecked());
		// The listener goes on the whole row view passed in and replaces the previous one, because
		// each bind creates a new listener for the current item.
		convertView.setOnClickListener(new DoctorSelectItemClickListener(this, itemData));
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (DocVoRes) itemData, convertView);
	}

	/**
	 * The selected state and the label always change together: true shows 已选 and false shows 选择.
	 */
	private void setCheckBox(boolean isChecked) {
		docCheckBox.setSelected(isChecked);
		docCheckBox.setText(isChecked ? "已选" : "选择");
	}
}
