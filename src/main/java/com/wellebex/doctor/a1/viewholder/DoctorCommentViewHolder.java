/*
 * Builds and fills one row of a praise letter list. createView inflates the row and caches the
 * patient logo, name, date, summary and tag cloud views. showData then fills them from a
 * DocCommentRes and rebuilds the tag cloud from the comment's label list. The Object overload
 * casts and forwards, and createView must run first because showData uses the cached fields.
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
import com.wellebex.netbus.a1.response.doctor.DocCommentRes;
import com.wellebex.ui.tageditview.TagCloudEditView;

/**
 * 赞扬信列表
 * 
 */
public class DoctorCommentViewHolder extends ViewHolderBase
{
	private TextView			patLogo;
	private TextView			patNameText;
	private TextView			patDateText;
	private TextView			patSummaryText;
	private TagCloudEditView	patLabelView;
	private Context				mContext;

	static
	{
		fixHelper.fixfunc(new int[]{9523, 9524, 9525});
	}

	public DoctorCommentViewHolder(Context context)
	{
		super();
		mContext = context;
	}
	
	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.a1_doctor_item_comment, null);
		patLogo = (TextView) view.findViewById(R.id.patLogo);
		patNameText = (TextView) view.findViewById(R.id.patNameText);
		patDateText = (TextView) view.findViewById(R.id.patDateText);
		patSummaryText = (TextView) view.findViewById(R.id.patSummaryText);
		patLabelView = (TagCloudEditView) view.findViewById(R.id.patLabelView);
		return view;
	}

	public void showData(int position, DocCommentRes itemData,View convertView) {
		String patName = itemData.getPatName();
		patNameText.setText(StringUtils.getDisplayText(patName));
		// The logo uses the patient name's last character. The isNotEmpty check guards both a null
		// name and an empty one before substring runs.
		patLogo.setText(StringUtils.isNotEmpty(patName) ? patName.substring(patName.length() - 1) : "");
		patDateText.setText(StringUtils.getDisplayText(itemData.getCmtDate(), StringUtils.DEFAULT_DATETIME_FORMAT, StringUtils.NEW_DATE_FORMAT));
		// Holders are reused across rows, so the cloud is cleared first. Without this, tags from
		// the previously bound comment would accumulate.
		patLabelView.clear();
		// A null label list leaves the cloud empty after the clear.
		if (itemData.getCmtLabelList() != null) {
			for (String tag : itemData.getCmtLabelList()) patLabelView.add(tag);
		}
		// The tags are made read-only on every bind: they can be neither deleted nor clicked.
		patLabelView.setmCanDelete(false);
		patLabelView.setmCanTagClick(false);
		// The comment content is shown as is, without the display-text helper that the other
		// fields pass through.
		patSummaryText.setText(itemData.getCmtContent());
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (DocCommentRes) itemData, convertView);
	}
}
