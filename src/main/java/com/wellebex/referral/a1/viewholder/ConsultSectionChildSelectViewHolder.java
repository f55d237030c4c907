/*
 * Binds a selectable sub-department row. createView inflates the same item layout as the
 * display-only holder and makes its checkbox visible, and showData fills the name, advantage and
 * check state, then attaches a click listener to the whole row. A tap reaches the callback given
 * to the constructor through the package-level getListener, carrying the entity of that bind.
 * showData must follow createView, which sets the views.
 */
package com.wellebex.referral.a1.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.app.Ioc;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;
import com.wellebex.referral.a1.listener.IConsultSectionListener;

/**
 * Description: 被邀请方 子科室选择
 * 
 */
public class ConsultSectionChildSelectViewHolder extends ViewHolderBase {
	private Context mContext = Ioc.getIoc().getApplication();
	private TextView sectionChildNameText;
	private TextView sectionChildSummaryText;
	private CheckBox sectionChildCheckBox;
	/** 回调接口 */
	private IConsultSectionListener listener;

	/** 供同包的点击监听读取回调接口 */
	static IConsultSectionListener getListener(ConsultSectionChildSelectViewHolder holder) {
		return holder.listener;
	}

	public ConsultSectionChildSelectViewHolder(IConsultSectionListener listener) {
		this.listener = listener;
	}

	@Override
	public View createView(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.consult_selection_section_child_item, null);
		sectionChildNameText = (TextView) view.findViewById(R.id.consult_section_name);
		sectionChildSummaryText = (TextView) view.findViewById(R.id.consult_section_summary);
		sectionChildCheckBox = (CheckBox) view.findViewById(R.id.consult_section_checkbox);
		sectionChildCheckBox.setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	public void showData(int position, Object itemData, View convertView) {
		showData(position, (ReferralSectionEntity) itemData, convertView);

	}

	public void showData(int position, ReferralSectionEntity item, View convertView) {
		sectionChildNameText.setText(item.getSectionName());
		sectionChildSummaryText.setText(item.getAdvantage());
		// The checkbox mirrors isSelect as of this bind. The holder never changes isSelect itself,
		// so a new state shows only when the row is bound again.
		sectionChildCheckBox.setChecked(item.isSelect());
		// A fresh listener replaces the old one on each bind, so a recycled row reports its
		// current entity, not the one it showed before.
		convertView.setOnClickListener(new ConsultSectionChildSelectClickListener(this, item));
	}

}
