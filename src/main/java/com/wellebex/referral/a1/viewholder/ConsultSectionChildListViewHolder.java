/*
 * Binds one sub-department row for display only. createView inflates the shared section item
 * layout and keeps its name and summary views, and showData writes the entity's level name and
 * advantage into them. showData relies on createView having run first on the same holder, because
 * the views are looked up only there. This holder sets no click handler on the row, and it leaves
 * the layout's checkbox as the layout has it.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;

/**
 * Description: 子科室选择
 * 
 */
public class ConsultSectionChildListViewHolder extends ViewHolderBase {
	private Context mContext;
	private TextView sectionChildNameText;
	private TextView sectionChildSummaryText;

	public ConsultSectionChildListViewHolder(Context context) {
		mContext = context;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.consult_selection_section_child_item, null);
		sectionChildNameText = (TextView) view.findViewById(R.id.consult_section_name);
		sectionChildSummaryText = (TextView) view.findViewById(R.id.consult_section_summary);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (ReferralSectionEntity) itemData, convertView);

	}

	public void showData(int position, ReferralSectionEntity item, View convertView) {
		sectionChildNameText.setText(item.getLevelName());
		sectionChildSummaryText.setText(item.getAdvantage());
	}

}
